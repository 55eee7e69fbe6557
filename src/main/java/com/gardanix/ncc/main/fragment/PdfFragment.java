/*
 * Fetches a list of PDF entries and binds it with a PDFListAdapter to a vertical RecyclerView,
 * switching between the list, offline and empty panels. onCreateView starts the load unless
 * isViewShown is set, and a visible hint that arrives when the view already exists starts it too.
 * Both paths run the same connectivity check before calling initLoad. initLoad shows a cancelable
 * spinner dialog and queues an asynchronous Retrofit call, whose callback either sets the adapter
 * or calls showNoData(true). copyFile streams bytes from one stream to another, and dirpicture
 * holds a folder path under external storage.
 */
package com.gardanix.ncc.main.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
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
import com.gardanix.ncc.main.adapter.PDFListAdapter;
import com.gardanix.ncc.main.network.Internetconnectivity;
import com.gardanix.ncc.main.pojo.Pdfpojo;
import com.gardanix.ncc.main.services.APIClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfFragment extends Fragment {

    private RecyclerView recyclerView;
    private PDFListAdapter adapter;
    APIInterface apiInterface;
    Context _context;
    ProgressDialog progressBar;
    LinearLayout liNoNetwork;
    LinearLayout noData;
    /**
     * True only after a visible hint arrived while the view existed; any other hint clears it.
     */
    private boolean isViewShown = false;
    /**
     * The external storage root followed by "/pdffiles/", computed once when the class is loaded.
     */
    public static String dirpicture = Environment.getExternalStorageDirectory()+ "/pdffiles/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_pdf, container, false);
        initViews(v);
        _context = container.getContext();
        // The flag is false on a first creation and after any hint that arrived without a view, so
        // this path does the load in those cases.
        if (!isViewShown) {
            if(Internetconnectivity.isOnline(_context)){
                showNoNetwork(false);
                initLoad();
            }
            else{
                showNoNetwork(true);
            }
        }
        return v;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible with a view starts a load; swiping away does not.
        if (isVisibleToUser && getView() != null) {
            isViewShown = true;
            if(Internetconnectivity.isOnline(_context)){
                showNoNetwork(false);
                initLoad();
            }
            else{
                showNoNetwork(true);
            }
        } else {
            // Hints arriving before the view exists, or hiding it, reset the flag so onCreateView
            // does the next load.
            isViewShown = false;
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
     * Only the empty-panel branch closes the dialog; the success path in the callback closes it
     * itself.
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
        // An earlier dialog still showing is closed before the new one replaces it.
        if (progressBar != null) progressBar.cancel();
        progressBar = new ProgressDialog(_context);
        progressBar.setCancelable(true);
        progressBar.setMessage("Downloading PDF ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // The service proxy is rebuilt from APIClient on each load.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<List<Pdfpojo>> pdfCall = apiInterface.doGetPDFList();
        pdfCall.enqueue(new Callback<List<Pdfpojo>>() {
            @Override
            public void onResponse(Call<List<Pdfpojo>> call, Response<List<Pdfpojo>> response) {
                // A non-success response gives a null body, and both null and zero entries show
                // the empty panel; two entries bind two rows and then close the dialog.
                final List<Pdfpojo> pdfList = response.body();
                if (pdfList != null && pdfList.size()>0) {
                    showNoData(false);
                    // The adapter receives only the list, with no click listener.
                    adapter = new PDFListAdapter(pdfList);
                    recyclerView.setAdapter(adapter);
                    progressBar.cancel();
                }
                else
                {
                    showNoData(true);
                }

            }
            @Override
            public void onFailure(Call<List<Pdfpojo>> call, Throwable t) {
                Log.i("result","Error");
                call.cancel();
                showNoData(true);
            }
        });
    }

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerView.setLayoutManager(layoutManager);
        liNoNetwork=(LinearLayout)v.findViewById(R.id.noNetwork);
        noData=(LinearLayout)v.findViewById(R.id.noData);

    }


    /**
     * Copies in chunks of up to 1024 bytes, writing only the count actually read so the last
     * partial chunk carries no stale bytes, and stops when read returns -1; neither stream is
     * closed here.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        try{
            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
        }
        catch(Exception e){
            Toast.makeText(_context,"Writing Error",Toast.LENGTH_SHORT).show();
        }
    }


}
