/*
 * Fetches army events from the server into a vertical list, loading only after the page has been
 * shown to the user. The pager's visibility callback and view creation both go through
 * callService, which checks the network and then shows the no-network layout or starts initLoad.
 * initLoad puts up a spinner and enqueues the request, and the callback chooses the list or the
 * no-data layout through showNoData. Items typed pdf, doc or ppt open through an online document
 * viewer when tapped. All methods share the view, context and dialog fields, so initViews has to
 * run first.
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

public class ArmyFragment extends Fragment {
    private RecyclerView recyclerView;
    LinearLayout liNoNetwork;
    private EventListAdapter adapter;
    APIInterface apiInterface;
    Context _context;
    LinearLayout noData;
    ProgressDialog progressBar;
    /**
     * Becomes true the first time the page is visible and is never reset; it lets onCreateView
     * load when visibility came before the view.
     */
    private boolean isFragmentLoaded = false;

    /**
     * Holds the inflated root and stays null before onCreateView, so setUserVisibleHint only loads
     * once the views exist.
     */
    View v;

    /**
     * Visibility can change before the view is created, which is why this method checks both the
     * flag and v.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("Page laoding","Army Event*****"+isVisibleToUser);
        if (isVisibleToUser && !isFragmentLoaded) {

            isFragmentLoaded = true;
        }
        // Reload whenever the page becomes visible once its view exists
        if (isVisibleToUser && v != null) {

            callService();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         v = inflater.inflate(R.layout.fragment_armyevents, container, false);
        Log.i("Page laoding","Army Event###"+getUserVisibleHint());
        // The container's context feeds the dialog, the connectivity check, the layout manager and
        // item clicks; a null container would throw here.
        _context = container.getContext();
        initViews(v);
        // If the page became visible before its view existed, the load deferred from
        // setUserVisibleHint happens here.
        if (isFragmentLoaded) {
            callService();
        }

        return v;
    }

    /**
     * If the device is offline, no request is made and only the no-network layout stays visible.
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
     * With true only the no-network layout shows; with false only the list shows; the no-data
     * layout is hidden either way.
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
     * Passing true closes the spinner as well, which needs progressBar to exist; only initLoad's
     * callbacks pass true.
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
        // A fresh dialog is created per load, replacing the previous reference, so an earlier
        // dialog still showing is closed first.
        if (progressBar != null) progressBar.cancel();
        progressBar = new ProgressDialog(_context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Downloading Army Event ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
        // A new service proxy is made from APIClient's client on every load.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<List<EventPojo>> request = apiInterface.doGetArmyList();
        request.enqueue(new Callback<List<EventPojo>>() {
            @Override
            public void onResponse(Call<List<EventPojo>> call, Response<List<EventPojo>> response) {
                // A non-success response gives a null body and leads to the no-data layout; an
                // empty list is still set as the adapter and shows no rows.
                final List<EventPojo> eventList = response.body();
                if(eventList!=null){
                    showNoData(false);
                    // Every load installs a new adapter whose listener builds the document address
                    // from the mainUrl string resource.
                    adapter = new EventListAdapter(eventList, new EventListAdapter.OnItemClickListener() {
                        @Override public void onItemClick(EventPojo item) {
                            String mainUrl=_context.getResources().getString(R.string.mainUrl)+"uploads/img/";
                            // A tapped item with a null type would throw here; types other than
                            // pdf, doc and ppt are ignored.
                            if(item.getType().equals("pdf") ||item.getType().equals("doc") ||item.getType().equals("ppt")){
                                // The file path is mainUrl + "uploads/img/" + eventimg, encoded as
                                // the online viewer's url parameter.
                                String googleDocsUrl="http://docs.google.com/viewer?url="+Uri.encode(mainUrl+item.getEventimg());
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The text/html type sends the intent to an app that shows web
                                // pages.
                                intent.setDataAndType(Uri.parse(googleDocsUrl),"text/html");
                                startActivity(intent);
                            }
                        }
                    }, _context);
                    recyclerView.setAdapter(adapter);
                    // The dialog is dismissed after the adapter is attached, so the list is
                    // already filled when it appears.
                    progressBar.cancel();
                }else{
                    showNoData(true);
                }
                Log.i("result","Army Event");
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
     * Looks up the list and both status layouts and gives the list a vertical layout;
     * setHasFixedSize says the list's own size does not change with its contents.
     */
    private void initViews(View v) {
        recyclerView = (RecyclerView)v.findViewById(R.id.armyRView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(layoutManager);
        liNoNetwork=(LinearLayout)v.findViewById(R.id.noNetwork);
        noData=(LinearLayout)v.findViewById(R.id.noData);
    }
}
