/*
 * Fetches navy events into a vertical RecyclerView, using the same load flow as the other event
 * page. Loading starts from setUserVisibleHint or onCreateView, whichever runs second, and a
 * connectivity check chooses between the offline panel and an asynchronous Retrofit request shown
 * under a spinner dialog. The response callback either binds an EventListAdapter or shows the
 * empty panel via showNoData, which also closes the dialog. Tapping a row that holds a document
 * opens it through an external viewer address, built from a string resource and the item's file
 * name.
 */
package com.gardanix.ncc.main.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.Retrofitinterface.APIInterface;
import com.gardanix.ncc.main.adapter.EventListAdapter;
import com.gardanix.ncc.main.network.Internetconnectivity;
import com.gardanix.ncc.main.pojo.EventPojo;
import com.gardanix.ncc.main.services.APIClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavyFragment extends Fragment {

    private RecyclerView recyclerView;
    private EventListAdapter adapter;
    APIInterface apiInterface;
    Context _context;
    ProgressDialog progressBar;
    LinearLayout liNoNetwork;
    LinearLayout noData;
    View v;
    /**
     * Set on the first visible hint and then kept true, so any later creation of the view also
     * loads.
     */
    private boolean isFragmentLoaded = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("Page laoding", "Navy Event*****" + isVisibleToUser);
        // When the hint arrives before the view is inflated, only the flag is set, and
        // onCreateView performs the load.
        if (isVisibleToUser && !isFragmentLoaded) {
            isFragmentLoaded = true;
        }

        // Once a view exists, the list is fetched again each time the page becomes visible.
        if (isVisibleToUser && v != null) {
            callService();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_navyevent, container, false);
        Log.i("Page laoding", "Navy Event###" + getUserVisibleHint());

        // Set before initViews, because the layout manager is built with this context.
        _context = container.getContext();
        initViews(v);
        if (isFragmentLoaded) {
            callService();
        }
        return v;
    }

    private void callService() {
        if (Internetconnectivity.isOnline(_context)) {
            showNoNetwork(false);
            initLoad();
        } else {
            showNoNetwork(true);
        }
    }

    public void showNoNetwork(boolean stateChange) {
        if (stateChange) {
            liNoNetwork.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
        } else {
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }

    }

    /**
     * The false branch leaves the dialog open; the success path cancels it after setting the
     * adapter.
     */
    public void showNoData(boolean stateChange) {
        if (stateChange) {
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            progressBar.cancel();
        } else {
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }

    }

    private void initLoad() {
        // Replaced on each load, so an earlier dialog still showing is closed first.
        if (progressBar != null) progressBar.cancel();
        progressBar = new ProgressDialog(_context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Downloading Navy Event ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // A new proxy is created from APIClient's client on every load.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<List<EventPojo>> navyCall = apiInterface.doGetNavyList();
        navyCall.enqueue(new Callback<List<EventPojo>>() {
            @Override
            public void onResponse(Call<List<EventPojo>> call, Response<List<EventPojo>> response) {
                final List<EventPojo> eventList = response.body();
                // Only a null body, which a non-success response gives, shows the empty panel; an
                // empty list still takes this branch and binds zero rows.
                if (eventList != null) {
                    showNoData(false);
                    adapter = new EventListAdapter(eventList, new EventListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(EventPojo item) {
                            // The file's address is the mainUrl resource, then "uploads/img/",
                            // then the item's image field.
                            String mainUrl = _context.getResources().getString(R.string.mainUrl)+"uploads/img/";
                            // Only the pdf, doc and ppt types respond to a tap; a row of any other
                            // type does nothing.
                            if (item.getType().equals("pdf") || item.getType().equals("doc") || item.getType().equals("ppt")) {
                                // Documents are opened through the Google Docs viewer
                                String googleDocsUrl = "http://docs.google.com/viewer?url=" + Uri.encode(mainUrl + item.getEventimg());
                                // Uri.encode escaped the whole file address, including its colon
                                // and slashes, so it is passed as a single query value of the
                                // viewer address.
                                final Intent intent = new Intent(Intent.ACTION_VIEW);
                                // With the text/html type, the view intent goes to an app that
                                // handles web pages rather than to a document app.
                                intent.setDataAndType(Uri.parse(googleDocsUrl), "text/html");
                                startActivity(intent);

                            }
                        }
                    }, _context);
                    recyclerView.setAdapter(adapter);
                    progressBar.cancel();
                } else {
                    showNoData(true);
                }
                Log.i("result", "Navy Event");
            }

            @Override
            public void onFailure(Call<List<EventPojo>> call, Throwable t) {
                Log.i("result", "Error");
                call.cancel();
                showNoData(true);
            }
        });
    }

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.navyRView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(layoutManager);
        liNoNetwork = (LinearLayout) v.findViewById(R.id.noNetwork);
        noData = (LinearLayout) v.findViewById(R.id.noData);
    }
}
