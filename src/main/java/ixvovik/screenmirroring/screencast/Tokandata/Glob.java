/*
 * Holds app-wide values in public static fields: a numeric id, the app name, and store, developer
 * page, privacy and backend URLs. None of the fields is final, so any code can change them at run
 * time.
 */
package ixvovik.screenmirroring.screencast.Tokandata;

public class Glob {
    public static int appID = 0;
    public static String app_name = "Screen Mirroring For All TV";
    public static String app_link = "https://play.google.com/store/apps/details?id=com.example.screencast";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static String privacy_link = "http://privacy.example/";
    public static String GSM_link = "http://backend.example/service/storeGCM/sample_studio";
}
