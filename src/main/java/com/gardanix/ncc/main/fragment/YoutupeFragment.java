/*
 * Shows a list of YouTube entries fetched from a remote API in a RecyclerView and opens an entry's
 * URL in an external viewer when it is tapped. Loading starts from onCreateView, or from
 * setUserVisibleHint each time the page becomes visible while its view exists. Both paths check
 * connectivity first and then switch between three panels: no network, no data, and the list.
 * initLoad shows a spinner dialog and enqueues an asynchronous call, and its callback either
 * installs a new adapter or shows the no-data panel. initViews must run before the show methods,
 * because they use the view fields it sets.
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
import com.gardanix.ncc.main.adapter.YoutubeListAdapter;
import com.gardanix.ncc.main.network.Internetconnectivity;
import com.gardanix.ncc.main.pojo.youtubepojo;
import com.gardanix.ncc.main.services.APIClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutupeFragment extends Fragment {


    /**
     * Taken from the container in onCreateView, so it is set before any load runs from
     * setUserVisibleHint, which requires getView() to be non-null.
     */
    public Context _context;
    APIInterface apiInterface;
    private ProgressDialog progressBar;
    /**
     * Set by setUserVisibleHint when the page becomes visible with a view, so onCreateView skips
     * its own load and the same list is not fetched twice.
     */
    private boolean isViewShown = false;
    LinearLayout liNoNetwork;
    LinearLayout noData;
    private RecyclerView recyclerView;
    private YoutubeListAdapter adapter;

    public YoutupeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_youtube, container, false);
        _context = container.getContext();
        initViews(v);
        if (!isViewShown) {
            if (Internetconnectivity.isOnline(_context)) {
                showNoNetwork(false);
                initLoad();
            } else {
                showNoNetwork(true);
            }

        }

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView has returned, getView() is null, so an early visible hint only
        // clears isViewShown and onCreateView then does the load itself.
        if (isVisibleToUser && getView() != null) {
            isViewShown = true;
            if (Internetconnectivity.isOnline(_context)) {
                showNoNetwork(false);
                // Runs each time the page becomes visible while the view exists, so each call
                // starts a new request and a new dialog.
                initLoad();
            } else {
                showNoNetwork(true);
            }

        } else {
            isViewShown = false;
        }
    }

    /**
     * true shows only the no-network panel and false shows only the list; the no-data panel is
     * hidden either way, and the dialog is left untouched.
     */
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
     * Passing true also cancels progressBar, so it must follow an initLoad call that created the
     * dialog.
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


    /**
     * Replaces progressBar on each call, closing an earlier dialog still showing first.
     */
    private void initLoad() {
        if (progressBar != null) progressBar.cancel();
        progressBar = new ProgressDialog(_context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Downloading youtube ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // Builds a fresh service proxy from APIClient's Retrofit instance on every load.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<List<youtubepojo>> youtubeCall = apiInterface.doGetYoutubeList();
        youtubeCall.enqueue(new Callback<List<youtubepojo>>() {
            @Override
            public void onResponse(Call<List<youtubepojo>> call, Response<List<youtubepojo>> response) {
                // body() is null for an unsuccessful response, which leads to the no-data panel;
                // an empty list is non-null, so it shows the list with zero rows instead.
                List<youtubepojo> youtubeList = response.body();
                if (youtubeList != null) {
                    showNoData(false);

                    // A new adapter is built for each response and replaces the one from any
                    // earlier load.
                    adapter = new YoutubeListAdapter(youtubeList,  new YoutubeListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(youtubepojo item) {
                            try {
                                // Any exception from parsing the URL or starting the viewer is
                                // swallowed, so the tap then does nothing.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getYoutubeurl())));
                            } catch (Exception ex) {
                            }
                        }
                    },_context);
                    recyclerView.setAdapter(adapter);
                } else {
                    showNoData(true);
                }
                // Closes the dialog after either branch; onFailure closes it through showNoData.
                progressBar.cancel();
            }

            @Override
            public void onFailure(Call<List<youtubepojo>> call, Throwable t) {
                Log.i("result", "Error");
                // The call is cancelled first, and then showNoData(true) swaps the panels and
                // dismisses the dialog.
                call.cancel();
                showNoData(true);
            }
        });
    }

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.youtubeview);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes skip a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(layoutManager);
        liNoNetwork = v.findViewById(R.id.noNetwork);
        noData = v.findViewById(R.id.noData);


    }


}
