/*
 * Backs a RecyclerView with one row per entry of the tv_list string array, which is read once when
 * the adapter is built, so the row count and labels never change afterwards. onCreateViewHolder
 * inflates list_tv_item, and MyViewHolder finds its label. onBindViewHolder sets that label to the
 * name at the row's position and attaches a tap handler. Every row does the same thing on tap: it
 * opens TvModeActivity from the stored context and then asks TvlistActivity to show its static
 * interstitial.
 */
package ixvovik.screenmirroring.screencast.TV;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvovik.screenmirroring.screencast.R;

/**
 * Shows one row per TV of the tv_list array. A tap opens TvModeActivity and tries the list
 * screen's AdMob interstitial.
 */
public class TvItemAdapter extends RecyclerView.Adapter<TvItemAdapter.MyViewHolder> {

    private final String[] tvNames;
    private Context context;

    public TvItemAdapter(Context context) {
        this.context = context;
        this.tvNames = context.getResources().getStringArray(R.array.tv_list);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tv_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txtname.setText(tvNames[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The tapped row's position and name are not put in the intent, so TvModeActivity
                // gets no extras from this adapter.
                context.startActivity(new Intent(context, TvModeActivity.class));
                TvlistActivity.showAdmobInterstitial();
            }
        });
    }

    @Override
    public int getItemCount() {
        return tvNames.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtname;

        public MyViewHolder(View v) {
            super(v);
            txtname = v.findViewById(R.id.tvname);
        }
    }
}
