package com.gardanix.ncc.main.services;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's server. BASE_URL is the same root as the string resource mainUrl,
 * which the adapters use for images; it ends with a slash so APIInterface's relative paths resolve
 * under it.
 */
public class APIClient {

    public static final String BASE_URL = "http://localhost:8080/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built on first use and reused after that, so every call shares one Retrofit and its Gson
        // converter.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
