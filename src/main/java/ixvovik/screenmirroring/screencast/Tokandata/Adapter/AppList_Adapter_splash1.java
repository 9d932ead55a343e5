/*
 * Shows a list of apps built from three parallel lists of links, icon sources and names, one row
 * per entry. Each row shows the name, loads the icon with Glide and opens the link in whatever app
 * handles it when tapped. The row count comes from the link list, so the name and icon lists must
 * be at least as long.
 */
package ixvovik.screenmirroring.screencast.Tokandata.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ixvovik.screenmirroring.screencast.R;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {

    private static LayoutInflater inflater = null;
    int width;
    /**
     * These initial lists are replaced in the constructor by the caller's own lists, which are
     * stored as is, so the caller's changes to them are seen here.
     */
    ArrayList<String> dLink = new ArrayList<>();
    ArrayList<String> dName = new ArrayList<>();
    ArrayList<String> dIcon = new ArrayList<>();
    SparseBooleanArray mSparseBooleanArray;
    private Context context;

    public AppList_Adapter_splash1(Context context, ArrayList<String> link, ArrayList<String> icon, ArrayList<String> name) {
        this.context = context;
        this.dLink = link;
        this.dName = name;
        this.dIcon = icon;
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.txtname.setText(dName.get(position));
        // A TextView only runs a marquee while selected, so this lets long names scroll when the
        // layout asks for marquee ellipsizing.
        holder.txtname.setSelected(true);

        // Glide shows the launcher icon until the load finishes, then cross-fades to the loaded
        // image.
        Glide.with(context)
                .load(dIcon.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .crossFade()
                .into(holder.imgIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException and the toast is shown instead.
                Uri uri = Uri.parse(dLink.get(position));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        System.gc();
    }

    @Override
    public int getItemCount() {
        return dLink.size();
    }

    /**
     * Holds the row's two views so binding doesn't search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtname;
        public ImageView imgIcon;
        public int position = this.getAdapterPosition();

        public MyViewHolder(View v) {
            super(v);

            imgIcon = v.findViewById(R.id.imglogo);
            txtname = v.findViewById(R.id.txtname);
        }
    }
}
