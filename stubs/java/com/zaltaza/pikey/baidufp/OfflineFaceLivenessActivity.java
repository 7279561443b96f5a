/*
 * Stand-in for the face SDK's liveness camera, a device: it returns a blank image's path.
 */
package com.zaltaza.pikey.baidufp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OfflineFaceLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File image = new File(getCacheDir(), "bestimage.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("bestimage_path", image.getPath()));
        } catch (IOException ignored) {
        }
        finish();
    }
}
