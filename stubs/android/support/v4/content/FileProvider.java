/*
 * Stand-in for the support library's FileProvider, which no registry here serves: the content URI
 * of a file under the given authority.
 */
package android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        // Unlike the support library's FileProvider, this stub applies no manifest path mapping or
        // root check.
        return Uri.parse("content://" + authority + file.getAbsolutePath());
    }
}
