/*
 * Reads local video files through Android's MediaMetadataRetriever, either to save a thumbnail
 * image or to get the duration. Each call creates its own retriever and releases it in a finally
 * block.
 */
package com.ixnetor.common.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class VideoUtils
{

	/**
	 * Grabs the frame that getFrameAtTime picks without a time argument and saves it next to the
	 * video as the video path plus ".jpg". Returns that path, or "" for an empty path or after a
	 * caught argument or IO error.
	 */
	public static String getVideoThumbnail(String videoPath)
	{
		String localThumbnail = "";
		if (StringUtils.isEmpty(videoPath))
		{
			return localThumbnail;
		}
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		try
		{
			media.setDataSource(videoPath);
			Bitmap bitmap = media.getFrameAtTime();
			localThumbnail = videoPath + ".jpg";
			FileUtil.saveFile(bitmap, localThumbnail);
			return localThumbnail;
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				media.release();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * The video's length in milliseconds, as its duration metadata gives it. The retriever is
	 * released whether or not the read succeeds.
	 */
	public static long getVideoTimeLength(String videolocalUri)
	{
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		try
		{
			media.setDataSource(videolocalUri);
			// When the duration metadata is missing, Long.valueOf throws NumberFormatException,
			// which this method does not catch.
			return Long.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		}
		finally
		{
			try
			{
				media.release();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
