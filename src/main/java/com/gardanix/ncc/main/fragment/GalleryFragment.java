/*
 * Fetches a list of gallery entries from the server each time the view is created and shows them
 * in a vertical RecyclerView. callService checks connectivity, then initLoad shows a spinner and
 * enqueues the request. The callback uses showNoData to pick between the list and the no-data
 * layout and closes the spinner. Tapping an entry stores it in the application object and starts
 * GalleryImageActivity, so the entry is passed through the application object and not as an intent
 * extra.
 */
package com.gardanix.ncc.main.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardanix.ncc.main.GalleryImageActivity;
import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.Retrofitinterface.APIInterface;
import com.gardanix.ncc.main.adapter.GalleryListAdapter;
import com.gardanix.ncc.main.application.GlobalObject;
import com.gardanix.ncc.main.network.Internetconnectivity;
import com.gardanix.ncc.main.pojo.GalleryPojo;
import com.gardanix.ncc.main.services.APIClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragment extends Fragment {
    RecyclerView recyclerView;
    LinearLayout liNoNetwork;
    private GalleryListAdapter adapter;
    APIInterface apiInterface;
    Context _context;
    LinearLayout noData;
    ProgressDialog progressBar;
    /**
     * Application-wide object that carries the tapped entry over to the next screen.
     */
    GlobalObject globalVariable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gallery, container, false);
        _context = container.getContext();
        // This cast requires the app's Application class to be GlobalObject; any other class
        // throws ClassCastException here.
        globalVariable = (GlobalObject) _context.getApplicationContext();
        initViews(v);
        // The load runs on every view creation, whether or not the page is visible yet.
        callService();
        return  v;
    }
    /**
     * When the device is offline, no request is sent and only the no-network layout shows.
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
     * true leaves only the no-network layout visible and false leaves only the list; the no-data
     * layout is hidden in both.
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
     * true also closes the spinner, so progressBar must already be set; initLoad always creates it
     * before any callback can run.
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
        // Each call replaces progressBar with a new dialog. Closing it with the back key does not
        // stop the request.
        progressBar = new ProgressDialog(_context);
        progressBar.setCancelable(true);//you can cancel it by pressing back button
        progressBar.setMessage("Downloading Gallery...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);//styling your progress dialog
        progressBar.setProgress(0);//set it to 0
        progressBar.setMax(100);//set it to maximum 100
        progressBar.show();//display your progress dialog
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<List<GalleryPojo>> request = apiInterface.doGetGalleryList();
        request.enqueue(new Callback<List<GalleryPojo>>() {
            @Override
            public void onResponse(Call<List<GalleryPojo>> call, Response<List<GalleryPojo>> response) {
                // Retrofit returns a null body for a non-success response, which leads to the
                // no-data layout; an empty list still becomes an adapter with no rows.
                final List<GalleryPojo> galleryList = response.body();
                if(galleryList!=null){
                    showNoData(false);
                    adapter = new GalleryListAdapter(galleryList, new GalleryListAdapter.OnItemClickListener() {
                        @Override public void onItemClick(GalleryPojo item) {
                            Intent galleryIt=new Intent(_context,GalleryImageActivity.class);
                            // The entry is stored before startActivity, so it is already set when
                            // the new screen starts.
                            globalVariable.setGallery(item);
                            startActivity(galleryIt);
                        }
                    }, _context);
                    recyclerView.setAdapter(adapter);
                    // The spinner closes only after the adapter is attached.
                    progressBar.cancel();
                }else{
                    showNoData(true);
                    progressBar.cancel();
                }
                Log.i("result","Gallery");
            }
            @Override
            public void onFailure(Call<List<GalleryPojo>> call, Throwable t) {
                Log.i("result","Error");
                // A failed request closes the spinner and shows the no-data layout.
                call.cancel();
                showNoData(true);
            }
        });
    }
    /**
     * Finds the list and both status layouts and gives the list a vertical LinearLayoutManager;
     * setHasFixedSize says the list's size does not change with its contents.
     */
    private void initViews(View v) {
        recyclerView = (RecyclerView)v.findViewById(R.id.GItemLView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(layoutManager);
        liNoNetwork=(LinearLayout)v.findViewById(R.id.noNetwork);
        noData=(LinearLayout)v.findViewById(R.id.noData);
    }

}
