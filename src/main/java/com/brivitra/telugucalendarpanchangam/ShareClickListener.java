/*
 * Shares a snapshot of the fragment's web view by capturing it as a bitmap, inserting it into the
 * media store, and sending the resulting content URI with a promotional text through a chooser. On
 * Android 6.0 and later it first checks the write-external-storage permission, and if that is
 * missing it only requests it, so nothing is shared on that tap. The shared URI is kept on the
 * fragment in shareUri.
 */
package com.brivitra.telugucalendarpanchangam;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

class ShareClickListener implements View.OnClickListener {
    final CalendarFragment fragment;
    ShareClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = CalendarFragment.captureBitmap(fragment.webView, fragment.webView.getWidth(), fragment.webView.getHeight());
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 identifies this request in the activity's permission-result
                // callback, and nothing else happens on this tap.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else {
                // insertImage returns the new image's content URI as a string, or null when the
                // image cannot be stored, which is reported with a toast.
                path = MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(), bitmap, "Telugu Panchangam", null);
                if (path == null) {
                    Toast.makeText(fragment.getActivity(), "Could not save the image to share", Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.shareUri = Uri.parse(path);
                // Intent where you want to share your file
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, fragment.shareUri);
                intent.putExtra(Intent.EXTRA_TEXT, "తెలుగు క్యాలెండర్ పంచాంగం" + " I use it regularly and love it Please download the app" + "--https://play.google.com/store/apps/details?id=com.brivitra.telugucalendarpanchangam");
                fragment.startActivity(Intent.createChooser(intent, "Share link!"));
            }
        } else {
            // Below Android 6.0 the permission is granted at install time, so the image is saved
            // and shared straight away.
            path = MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(), bitmap, "Telugu Panchangam", null);
            if (path == null) {
                Toast.makeText(fragment.getActivity(), "Could not save the image to share", Toast.LENGTH_SHORT).show();
                return;
            }
            fragment.shareUri = Uri.parse(path);
            // Intent where you want to share your file
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, fragment.shareUri);
            intent.putExtra(Intent.EXTRA_TEXT, "తెలుగు క్యాలెండర్ పంచాంగం" + " I use it regularly and love it Please download the app" + "--https://play.google.com/store/apps/details?id=com.brivitra.telugucalendarpanchangam");
            fragment.startActivity(Intent.createChooser(intent, "Share link!"));
        }

    }
}
