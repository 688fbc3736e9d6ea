/*
 * Shows a list of site names that arrive from the application's site controller and lets the user
 * ask for one site's details. On every resume the screen shows a spinner and a loading message and
 * registers a listener on the site controller. When a site list arrives, the listener hides the
 * spinner and message, shows the list and refills it on the UI thread. When a single Site arrives,
 * it opens the status screen for that site. Tapping a row shows the loading state again and sends
 * a "!getsite," command for that row, and onPause removes the listener.
 */
package com.lannorio.garmon.client.android.sitequery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.controller.site.event.SiteListListener;
import com.lannorio.garmon.client.android.core.GarmonActivity;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.site.ServerSiteStatusActivity;
import com.lannorio.garmon.client.android.site.Site;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SiteQueryActivity extends GarmonActivity {


    private Logger logger = LoggerFactory.getLogger(SiteQueryActivity.class);
    private SiteRowAdapter adapter;
    private ListView listView;
    private ProgressBar ldr_site_list;
    private TextView lbl_site_loading__message;


    /**
     * The activity and its adapter read and change this same list. onCreate replaces the initial
     * list before the adapter is built, so both end up holding one instance.
     */
    List<String> data = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_query);


        data = new ArrayList<>();
        // The adapter receives this list instance, so the in-place clear and addAll in
        // onSiteListReceived show up once notifyDataSetChanged is called. Assigning a new list to
        // data afterwards would leave the adapter showing the old one.
        adapter = new SiteRowAdapter(this, data);


        listView = (ListView) findViewById(R.id.site_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // The list stays hidden from here until the controller calls onSiteListReceived,
                // the only place that makes it visible again.
                startLoad();
                // For a row holding "alpha", the command is "!getsite,alpha". The message is the
                // get_sites_requested string followed by " for site alpha".
                String loadingMessage = getResources().getString(R.string.get_sites_requested)+ " for site " + data.get(position);
                ((GarmonApplication) getApplication()).sendCommand("!getsite," + data.get(position), loadingMessage);
            }


        });
        listView.setAdapter(adapter);

        ldr_site_list = (ProgressBar) findViewById(R.id.ldr_site_list);
        lbl_site_loading__message = (TextView) findViewById(R.id.lbl_site_loading__message);

    }

    /**
     * Hides the list and shows the progress bar and loading label. Only the site list callback
     * reverses this.
     */
    private void startLoad(){
        listView.setVisibility(View.INVISIBLE);
        ldr_site_list.setVisibility(View.VISIBLE);
        lbl_site_loading__message.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logger.info("SITE QUERY ACTIVITY RESUME");
        // The screen enters the loading state on every resume, before any list has arrived for
        // this visit.
        startLoad();

        ((GarmonApplication) getApplication()).getSiteController().setSiteListListener(new SiteListListener() {
            // Starts the status activity from inside the callback and passes the Site under the
            // "site" key. putExtra only accepts it because Site is Serializable or Parcelable.
            @Override
            public void onSiteReceived(Site site) {

                //Start a site status activity
                Intent i = new Intent(SiteQueryActivity.this, ServerSiteStatusActivity.class);
                i.putExtra("site", site);
                startActivity(i);

            }

            @Override
            public void onSiteListReceived(final List<String> siteList) {

                // The callback's thread is not known here, and views and the adapter may only be
                // touched on the UI thread, so the update is posted with runOnUiThread.
                SiteQueryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        listView.setVisibility(View.VISIBLE);
                        ldr_site_list.setVisibility(View.INVISIBLE);
                        lbl_site_loading__message.setVisibility(View.INVISIBLE);
                        // Replacing the contents in place keeps the list object that the adapter
                        // holds. Without the clear, sites received earlier would stay ahead of the
                        // new ones.
                        data.clear();
                        data.addAll(siteList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });



    }

    @Override
    protected void onPause() {
        // Unregistering here means that after the screen leaves the foreground, a site received
        // later no longer opens a status screen from it. onResume registers a fresh listener.
        super.onPause();
        ((GarmonApplication)getApplication()).getSiteController().setSiteListListener(null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.site_query, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no further action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public class SiteRowAdapter extends ArrayAdapter<String> {

        private final Context context;
        private List<String> data;

        public SiteRowAdapter(Context context, List<String> data) {
            super(context, R.layout.site_row_data, data);
            this.context = context;
            this.data = data;
        }

        /**
         * Inflates site_row_data for the row and puts data.get(position) into fld_site_name.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 1. Create inflater
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 2. Get rowView from inflater
            View rowView = inflater.inflate(R.layout.site_row_data, parent, false);
            // 3. Get text views from the rowView
            TextView siteNameView = (TextView) rowView.findViewById(R.id.fld_site_name);
            String siteName = data.get(position);
            // 4. Set the text for textView
            siteNameView.setText(siteName);
            // 5. return rowView
            return rowView;
        }
    }

}
