/*
 * Turns a file path into a Uri, or returns null for an empty path.
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.ixnetor.common.util.StringUtils;

import java.io.File;

public class UriSupportHelper {
  // 处理不同版本系统的Uri
  public static Uri getUriForFile(Context context, String path) {
    if (StringUtils.isEmpty(path)) {
      return null;
    }
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile
        (context, context.getPackageName() + ".fileprovider", new File(path)) : Uri.fromFile(new
        File(path));
  }
}
