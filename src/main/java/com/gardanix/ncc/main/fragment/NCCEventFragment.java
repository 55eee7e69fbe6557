/*
 * Loads an event list from the server into a vertical RecyclerView, for a page that a pager may
 * create before the user sees it. setUserVisibleHint and onCreateView share the inflated view and
 * a loaded flag, so the load starts from whichever of the two runs second. callService then checks
 * connectivity and either shows the offline panel or starts initLoad. initLoad shows a cancelable
 * spinner dialog and queues an asynchronous Retrofit call, whose callback either binds an
 * EventListAdapter or shows the empty panel through showNoData. The list, offline and empty panels
 * are switched together so that one of them is visible at a time.
 */
package com.gardanix.ncc.main.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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

public class NCCEventFragment extends Fragment {

    private RecyclerView recyclerView;
    private EventListAdapter adapter;
    APIInterface apiInterface;
    Context _context;
    ProgressDialog progressBar;
    View v;
    LinearLayout liNoNetwork;
    LinearLayout noData;
    /**
     * Set the first time the page is shown to the user and never cleared, so every later
     * onCreateView on this instance also starts a load.
     */
    private boolean isFragmentLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("Page laoding", "Ncc Event*****" + isVisibleToUser);
        // A visible hint can arrive before the view is inflated; the flag records it so that
        // onCreateView starts the load instead.
        if (isVisibleToUser && !isFragmentLoaded)
        {
            isFragmentLoaded=true;
        }

        // Once the view exists the load starts here, so each return to the page fetches the list
        // again.
        if (isVisibleToUser&&v!=null) {
            callService();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         v = inflater.inflate(R.layout.fragment_nccevent, container, false);
        Log.i("Page laoding", "Ncc Event###" + getUserVisibleHint());
        // The container's context is used for the connectivity check, the dialog, the layout
        // manager and the toasts; it is set before initViews because the layout manager is built
        // with it.
        _context = container.getContext();
        initViews(v);
        // Covers the case where the page became visible before its view existed.
        if(isFragmentLoaded){
            callService();
        }
        return v;
    }

    /**
     * No request is sent while offline; only the offline panel is shown.
     */
    private void callService(){
        if(Internetconnectivity.isOnline(_context)){
            showNoNetwork(false);
            initLoad();
        }
        else{
            showNoNetwork(true);
        }

    }

    public void showNoNetwork(boolean stateChange){
        if(stateChange){
            liNoNetwork.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
        }
        else{
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }

    }

    /**
     * Only the true branch cancels the dialog; on success the callback cancels it itself after
     * attaching the adapter.
     */
    public void showNoData(boolean stateChange){
        if(stateChange){
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            progressBar.cancel();
        }
        else{
            liNoNetwork.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }

    }

    private void initLoad(){
        // A new dialog each load, so an older one still showing is closed first.
        if (progressBar != null) progressBar.cancel();
        progressBar = new ProgressDialog(_context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Downloading ncc event ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // The service proxy is built again from APIClient on every load and kept in the field.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<List<EventPojo>> eventCall = apiInterface.doGetNCCList();
        eventCall.enqueue(new Callback<List<EventPojo>>() {
            @Override
            public void onResponse(Call<List<EventPojo>> call, Response<List<EventPojo>> response) {
                // body() is null for a non-success response, so a null body and an empty list both
                // show the empty panel; a list of three events hides that panel and binds three
                // rows.
                final List<EventPojo> eventList = response.body();
                if (eventList != null && eventList.size()>0) {
                    showNoData(false);
                    adapter = new EventListAdapter(eventList, new EventListAdapter.OnItemClickListener() {
                        @Override public void onItemClick(EventPojo item) {
                            // Tapping any row only shows a toast; nothing else happens.
                            Toast.makeText(_context,"Working here",Toast.LENGTH_LONG).show();
                        }
                    }, _context);
                    recyclerView.setAdapter(adapter);
                    progressBar.cancel();
                }
                else
                {
                    showNoData(true);
                }
                Log.i("result", "NCC Event");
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
        recyclerView = (RecyclerView) v.findViewById(R.id.nccRView);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // measuring itself again when the list changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(layoutManager);
        liNoNetwork = (LinearLayout) v.findViewById(R.id.noNetwork);
        noData = (LinearLayout) v.findViewById(R.id.noData);
    }
}
