/*
 * Turns a content or file Uri into a filesystem path string. Document Uris from the
 * external-storage, downloads and media providers are each decoded from their document id. The
 * downloads, media and plain content branches all read the path through queryDataColumn, and file
 * Uris return their own path. Null is returned when the Uri kind is not recognised, the id cannot
 * be mapped, or no row matches.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathResolver {

  public static String getPath(Context context, Uri uri){
      return resolveDocumentPath(context, uri);
  }
  
  public static String resolveDocumentPath(Context context, Uri uri){
      if (DocumentsContract.isDocumentUri(context, uri)){
          if (isExternalStorageDocument(uri)){
              String docId = DocumentsContract.getDocumentId(uri);
              // Document ids look like "volume:relative/path". Only the "primary" volume is
              // mapped, so "primary:DCIM/a.jpg" becomes the external storage directory plus
              // "/DCIM/a.jpg". Other volumes fall through to the final null.
              String[] splits = docId.split(":");
              if ("primary".equalsIgnoreCase(splits != null && splits.length > 0 ? splits[0] : "")){
                  return Environment.getExternalStorageDirectory() + "/" + (splits != null && splits.length > 1 ? splits[1] : "");
              }
          }else if (isDownloadsDocument(uri)){
              String docId = DocumentsContract.getDocumentId(uri);
              // A document id that is not purely numeric gives null.
              Uri getUri;
              try {
                  // The numeric id is appended to the public downloads content Uri, and that row
                  // is then queried for its data column.
                  getUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
              } catch (NumberFormatException e) {
                  return null;
              }
              return queryDataColumn(context, getUri, null, null);
          }else if (isMediaDocument(uri)){
              String docId = DocumentsContract.getDocumentId(uri);
              // An id such as "image:42" selects the Images external table and queries it with _id
              // = "42".
              String[] splits = docId.split(":");
              String type = splits != null && splits.length > 0 ? splits[0] : "";
              Uri contentUri = null;
              if ("image".equals(type)){
                  contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
              }else if ("video".equals(type)){
                  contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
              }else if ("audio".equals(type)){
                  contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
              }

              // Any type other than image, video or audio has no table to query.
              if (contentUri == null){
                  return null;
              }

              return queryDataColumn(context, contentUri, "_id=?", new String[]{(splits != null && splits.length > 1 ? splits[1] : "")});
          }
      }else if ("content".equalsIgnoreCase(uri.getScheme())){
          // A content Uri that is not a document is queried directly for its data column.
          return queryDataColumn(context, uri, null, null);
      } else if ("file".equalsIgnoreCase(uri.getScheme())){
          return uri.getPath();
      }

      return null;
  }

  public static boolean isDownloadsDocument(Uri uri){
      return "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  public static boolean isExternalStorageDocument(Uri uri){
      return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  public static boolean isMediaDocument(Uri uri){
      return "com.android.providers.media.documents".equals(uri.getAuthority());
  }
  
  public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs){
      Cursor cursor = null;
      // The same data column name is used for every provider queried here, not only for images.
      String columnName = MediaStore.Images.Media.DATA;

      try {
          cursor = context.getContentResolver().query(uri, new String[]{columnName}, selection, selectionArgs, null);
          // An empty result makes moveToFirst return false, giving null. Only the first row is
          // ever read.
          if (cursor != null && cursor.moveToFirst()){
              int columnIndex = cursor.getColumnIndexOrThrow(columnName);
              return cursor.getString(columnIndex);
          }
      } finally {
          if (cursor != null) {
              cursor.close();
          }
      }
      return null;
  }
}
