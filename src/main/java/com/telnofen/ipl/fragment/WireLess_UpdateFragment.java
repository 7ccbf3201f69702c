/*
 * Dialog that tells the user whether a newer app build exists. The fetched version code, version
 * name and release notes live in static fields, so they outlive each dialog. On the first show,
 * while the code is still 0, getDataFromServer fetches the app config and then calls showUpdate.
 * On later shows, showUpdate runs at once from the cached values. showUpdate compares the fetched
 * code with the installed one and reveals either the update and not-now buttons or a single ok
 * button, and onClick handles those clicks.
 */
package com.telnofen.ipl.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telnofen.ipl.R;
import com.telnofen.ipl.utils.WireLess_Common;

import org.json.JSONException;
import org.json.JSONObject;

public class WireLess_UpdateFragment extends DialogFragment implements View.OnClickListener{

    private Dialog dialog;
    Context mContext;
    TextView update_title, updateNow, notNow, ok, oldVersionView, newVersionView, updateTextMsgView;
    /**
     * Shared by every instance. The default of 0 means nothing has been fetched yet, so a server
     * value of 0 makes each show fetch again.
     */
    public static int apk_versionCode;
    public static String apk_versionName;
    public static String whats_new;

    public WireLess_UpdateFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.wireless_fragment_update, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        update_title = (TextView) view.findViewById(R.id.update_title);
        updateNow = (TextView) view.findViewById(R.id.update_now);
        notNow = (TextView) view.findViewById(R.id.not_now);
        ok = (TextView) view.findViewById(R.id.ok);
        oldVersionView = (TextView) view.findViewById(R.id.older_version);
        newVersionView = (TextView) view.findViewById(R.id.new_version);
        updateTextMsgView = (TextView) view.findViewById(R.id.update_text_msg);

        // For example, the first open sees 0 and fetches. A later open, after a reply of 57, goes
        // straight to showUpdate without a request.
        if (apk_versionCode == 0){
            getDataFromServer(view);
        } else{
            showUpdate();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment calls this before onCreateView, and requestFeature only takes effect
        // before the window receives its content, which is why the title bar is removed here.
        dialog = super.onCreateDialog(savedInstanceState);

        /** Turn off the title bar */
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set in onStart, when the dialog window exists and is about to show, so that it fills the
        // screen width and wraps its height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Listeners are attached only inside showUpdate, so update_now and not_now can fire only
        // in the update branch, and ok only in the up-to-date branch.
        switch (v.getId()){
            case R.id.update_now:
                // Opens the app_link string resource with whichever app handles ACTION_VIEW for
                // it; the dialog itself stays open.
                Intent appStore = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.app_link)));
                startActivity(appStore);
                break;
            case R.id.not_now:
                getDialog().dismiss();
                break;
            case R.id.ok:
                getDialog().dismiss();
                break;
        }

    }

    public void showUpdate(){
        oldVersionView.setText("Current Version: " + WireLess_Common.getVersionName(mContext));
        oldVersionView.setVisibility(View.VISIBLE);

        // The comparison is strict. A server code of 12 against an installed 11 offers the update,
        // while an installed 12 or 13 shows Up-to-date.
        if(apk_versionCode > WireLess_Common.getVersionCode(mContext)){
            newVersionView.setText("New Version Available: " + apk_versionName);
            updateTextMsgView.setText(whats_new);

            update_title.setText("Update Available");
            updateNow.setOnClickListener(this);
            notNow.setOnClickListener(this);

            newVersionView.setVisibility(View.VISIBLE);
            updateNow.setVisibility(View.VISIBLE);
            notNow.setVisibility(View.VISIBLE);
        } else {
            update_title.setText("Up-to-date");
            updateTextMsgView.setText("You already have the latest version of the app. Enjoy !");
            ok.setOnClickListener(this);
            ok.setVisibility(View.VISIBLE);
        }
    }

    private void getDataFromServer(View view) {

        final ProgressDialog progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setMessage("Loading Data...");
        progressDialog.show();

        RequestQueue requestQueue = WireLess_Common.getRequestQueue(mContext);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://api.example/ipl/api/v1/getAppConfig/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressDialog.dismiss();

                        try {
                            // The three values are stored one by one. If a later key is missing,
                            // the earlier ones are already cached and showUpdate is skipped for
                            // this reply.
                            apk_versionCode = response.getInt("apk_versionCode");
                            apk_versionName = response.getString("apk_versionName");
                            whats_new = response.getString("whats_new");

                            showUpdate();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Sorry!!! Connection lost. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(jsonObjectRequest);
    }

}
