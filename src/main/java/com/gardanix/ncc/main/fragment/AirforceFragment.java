/*
 * Shows a list of air force events fetched from the server, and loads it only once this page
 * becomes visible. Both setUserVisibleHint and onCreateView lead to callService, which checks
 * connectivity and then either shows the no-network layout or starts initLoad. initLoad opens a
 * spinner dialog and sends an asynchronous request, and its callback uses showNoData to switch
 * between the list and the no-data layout. Tapping an item of type pdf, doc or ppt opens it
 * through an online document viewer. The views, context and dialog live in fields shared by these
 * methods, so initViews must run before any of them.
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

public class AirforceFragment extends Fragment {
    private RecyclerView recyclerView;
    LinearLayout liNoNetwork;
    private EventListAdapter adapter;
    APIInterface apiInterface;
    Context _context;
    LinearLayout noData;
    ProgressDialog progressBar;
    /**
     * Set the first time the page is shown and never cleared, so onCreateView can load right away
     * when visibility was reported before the view existed.
     */
    private boolean isFragmentLoaded = false;
    /**
     * Root view from onCreateView; it stays null until then, which tells setUserVisibleHint
     * whether the views it would touch exist yet.
     */
    View v;

    /**
     * The pager calls this whenever the page's visibility changes, and it can do so before
     * onCreateView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("Page laoding","Airforce Event*****"+isVisibleToUser);
        if (isVisibleToUser && !isFragmentLoaded) {

            isFragmentLoaded = true;
        }
        // Reload whenever the page becomes visible once its view exists
        if(isVisibleToUser && v != null){
            callService();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         v = inflater.inflate(R.layout.fragment_airforceevent, container, false);
        Log.i("Page laoding","Airforce Event###"+getUserVisibleHint());
        // The container's context is used for the dialog, the connectivity check, the layout
        // manager and item clicks; if container is null, this line throws.
        _context = container.getContext();
        // The views have to be looked up before callService, because callService changes their
        // visibility.
        initViews(v);
        // Covers a page made visible before its view existed: setUserVisibleHint could not load
        // then, so the load runs here.
        if (isFragmentLoaded) {
            callService();
        }

        return v;
    }

    /**
     * Connectivity is checked on every load; offline, only the no-network layout is shown and no
     * request is sent.
     */
    private void callService() {
        if(Internetconnectivity.isOnline(_context)) {
            showNoNetwork(false);
            initLoad();
        }
        else{
            showNoNetwork(true);
        }
    }
    /**
     * true shows only the no-network layout and false shows only the list; the no-data layout is
     * hidden in both cases.
     */
    public void showNoNetwork(boolean stateChange){
        if(stateChange){
            liNoNetwork.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
        }else {
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
    }
    /**
     * true shows only the no-data layout and closes the spinner, so progressBar must already
     * exist; only initLoad's callbacks call it this way.
     */
    public void showNoData(boolean stateChange){
        if(stateChange){
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            progressBar.cancel();
        }else {
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
    }
    private void initLoad(){
        // A new dialog is made on every load, so progressBar always refers to the latest request's
        // spinner; an earlier one still showing is closed first.
        if (progressBar != null) progressBar.cancel();
        progressBar = new ProgressDialog(_context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Downloading airforce event ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
        // Each load builds a new service proxy from APIClient's client.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<List<EventPojo>> request = apiInterface.doGetAirforceList();
        request.enqueue(new Callback<List<EventPojo>>() {
            @Override
            public void onResponse(Call<List<EventPojo>> call, Response<List<EventPojo>> response) {
                // Retrofit gives a null body for a non-success response, and that case falls to
                // the no-data layout; an empty list still gets an adapter and shows no rows.
                final List<EventPojo> eventList = response.body();
                if(eventList!=null){
                    showNoData(false);
                    // Each load replaces the previous adapter; its click listener builds the
                    // document address from the mainUrl string resource.
                    adapter = new EventListAdapter(eventList, new EventListAdapter.OnItemClickListener() {
                        @Override public void onItemClick(EventPojo item) {
                            String mainUrl=_context.getResources().getString(R.string.mainUrl)+"uploads/img/";
                            // getType() must not be null for a tapped item, or equals throws;
                            // items of any other type do nothing when tapped.
                            if(item.getType().equals("pdf") ||item.getType().equals("doc") ||item.getType().equals("ppt")){
                                // The file URL is mainUrl + "uploads/img/" + the eventimg name,
                                // encoded as the viewer's url parameter.
                                String googleDocsUrl="http://docs.google.com/viewer?url="+Uri.encode(mainUrl+item.getEventimg());
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Declaring the type as text/html makes the intent go to an app
                                // that can show web pages.
                                intent.setDataAndType(Uri.parse(googleDocsUrl),"text/html");
                                startActivity(intent);
                            }
                        }
                    }, _context);
                    recyclerView.setAdapter(adapter);
                    // The spinner closes only after the adapter is in place, so the list is filled
                    // when it becomes visible.
                    progressBar.cancel();
                }else{
                    showNoData(true);
                }

            Log.i("result","Airforce Event");
        }
        @Override
        public void onFailure(Call<List<EventPojo>> call, Throwable t) {
            Log.i("result","Error");
            // A failed request closes the spinner and shows the no-data layout.
            call.cancel();
            showNoData(true);
        }
    });
}

    /**
     * Finds the list and both status layouts, and gives the list a vertical LinearLayoutManager;
     * setHasFixedSize tells RecyclerView that its own size does not change with the adapter's
     * contents.
     */
    private void initViews(View v) {
        recyclerView = (RecyclerView)v.findViewById(R.id.airforceRView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(layoutManager);
        liNoNetwork=(LinearLayout)v.findViewById(R.id.noNetwork);
        noData=(LinearLayout)v.findViewById(R.id.noData);
    }
}
