/*
 * Each request runs on an AsyncTask. doInBackground resolves the relative path through
 * Utils.getDynamicUrl, sends the optional image file as the raw request body and reads the first
 * line of the answer. onPostExecute, back on the main thread, then hands that line to onSuccess or
 * onFail according to the status it saw. Callers share the one instance and get results only
 * through their Callback.
 */
package com.zaltaza.pikey.mvp.model;

import android.net.Uri;
import android.os.AsyncTask;

import com.zaltaza.pikey.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** POSTs to the server at `baseurl`; a 200 answer is the data, any other the server's message. */
public class GeneralModel {
    private static final GeneralModel INSTANCE = new GeneralModel();

    public interface Callback {
        void onSuccess(String data);

        void onFail(String msg);
    }

    public static GeneralModel getInstance() {
        return INSTANCE;
    }

    public void validateAccount(String account, Callback callback) {
        // The account is URL-encoded, so spaces or symbols in it cannot break the query.
        post("validateAccount?account=" + Uri.encode(account), null, callback);
    }

    public void faceVerify(File image, String nodeCode, Callback callback) {
        post("faceVerify?nodeCode=" + nodeCode, image, callback);
    }

    private void post(final String path, final File image, final Callback callback) {
        new AsyncTask<Void, Void, String>() {
            // Written on the worker thread and read in onPostExecute, which AsyncTask runs only
            // after doInBackground returns.
            private boolean ok;

            @Override
            protected String doInBackground(Void... params) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(Utils.getDynamicUrl(path)).openConnection();
                    // Turning output on makes HttpURLConnection send a POST; with no image the
                    // body is empty.
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    if (image != null) {
                        InputStream body = new FileInputStream(image);
                        byte[] buffer = new byte[8192];
                        for (int n; (n = body.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        body.close();
                    }
                    // Reading the status completes the request; any code but 200 takes the error
                    // stream, whose first line is the server's message.
                    ok = conn.getResponseCode() == 200;
                    InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
                    return new BufferedReader(new InputStreamReader(in)).readLine();
                } catch (IOException e) {
                    // An IOException thrown before the status is read leaves ok false, so the
                    // exception's text reaches onFail.
                    return e.toString();
                }
            }

            @Override
            protected void onPostExecute(String answer) {
                if (ok) {
                    callback.onSuccess(answer);
                } else {
                    callback.onFail(answer);
                }
            }
        }.execute();
    }
}
