/*
 * Builds an icon request in the background from the apps left in the fragment's listItems. It
 * produces a text body for the request, writes a PNG of each app's icon and an appfilter.xml
 * snippet into the staging folder, then zips that folder. Before the work starts it calls
 * onPreparing on the host, and afterwards it hands the text to onContentReady. The folder paths
 * and the zip and delete helpers are the static ones on IconRequestFragment.
 */
package com.brinelix.theme.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.ConnectivityChecker;
import com.brinelix.theme.fragment.adapters.IconRequestListItems;
import com.brinelix.theme.util.AppVersionUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public final class ExportRequestTask extends AsyncTask
{
    final IconRequestFragment fragment;

    public ExportRequestTask(IconRequestFragment iconRequestFragment) {
        fragment = iconRequestFragment;
    }

    @Override
    protected void onPreExecute() {
        // The listener is cleared in onDetach, so a detached fragment gets no callbacks.
        if (fragment.listener != null) {
            fragment.listener.onPreparing();
        }
    }

    @Override
    protected StringBuilder doInBackground(Object[] params) {
        return buildRequestText();
    }

    @Override
    protected void onPostExecute(Object result) {
        StringBuilder request = (StringBuilder) result;
        // The result is null when appfilter.xml could not be written, and that null is passed on
        // as it is.
        if (fragment.listener != null) {
            fragment.listener.onContentReady(request);
        }
    }

    private StringBuilder buildRequestText() {
        int count = 0;
        ConnectivityChecker.checkConnection(this.fragment.getActivity());
        File deleteFolder = new File(IconRequestFragment.iconRequestFilesDir);
        File deleteZipFolder = new File(IconRequestFragment.iconRequestFolder + "/");
        // The zip folder is the parent of the files folder, so this one delete clears earlier zips
        // and staged icons; mkdirs on the files folder then recreates both.
        IconRequestFragment.deleteRecursively(deleteZipFolder);
        deleteFolder.mkdirs();
        deleteZipFolder.mkdirs();
        StringBuilder request = new StringBuilder();
        StringBuilder arrayXmlBuilder = new StringBuilder();
        Integer listSize = this.fragment.listItems.size();
        request.append("I am using " + Build.DEVICE + " with Android version " + Build.VERSION.RELEASE + "\n\n");
        request.append(this.fragment.getActivity().getString(R.string.app_name) + " v" + AppVersionUtil.getVersionName(this.fragment.getActivity()) + "\n\n");
        request.append("Please add these apps to your list of request :\n\n");
        for (int i = 0; i < this.fragment.listItems.size(); i++)
        {
            String drawableStringBuilder = this.fragment.listItems.get(i).label;
            arrayXmlBuilder.append("<!-- " + this.fragment.listItems.get(i).label + " -->\n");
            arrayXmlBuilder.append("<item component=\"ComponentInfo{" + this.fragment.listItems.get(i).packageName + "/" + this.fragment.listItems.get(i).activityName + "}\" drawable=\"" + this.fragment.listItems.get(i).label.replace(" ", "_").toLowerCase() + "\"/>\n");
            request.append(this.fragment.listItems.get(i).label + "\n");
            request.append(this.fragment.listItems.get(i).packageName + "/" + this.fragment.listItems.get(i).activityName + "\n");
            request.append("https://play.google.com/store/apps/details?id=" + this.fragment.listItems.get(i).packageName + "\n");
            request.append("\n");
            request.append("\n");
            // Each item's icon must be a BitmapDrawable for this cast to succeed.
            Bitmap mBitmap = ((BitmapDrawable) this.fragment.listItems.get(i).icon).getBitmap();
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(IconRequestFragment.iconRequestFilesDir + "/" + this.fragment.listItems.get(i).label.replace(" ", "_").toLowerCase() + ".png");
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            }
            // The count goes up on every pass, even when the icon file could not be written, so it
            // ends equal to the list size.
            count++;
        }
        // With an empty list, no XML or zip is written and the text holds only the header lines.
        if (count != 0)
        {
            try {
                FileWriter fstream = new FileWriter(IconRequestFragment.iconRequestFilesDir + "/appfilter.xml");
                BufferedWriter out = new BufferedWriter(fstream);
                out.write(arrayXmlBuilder.toString());
                out.close();
            } catch (Exception e) {
                // A failed XML write drops the whole text and skips the zip step.
                return null;
            }
            // The zip is named after the device and release, as "<device>-<release>.zip", and sits
            // in the request folder beside the files folder.
            IconRequestFragment.zipFolder(IconRequestFragment.iconRequestFilesDir, IconRequestFragment.iconRequestFolder + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
            // Only the zip is left afterwards, because the staged icons and XML are removed here.
            IconRequestFragment.deleteRecursively(deleteFolder);
        }
        return request;
    }
}
