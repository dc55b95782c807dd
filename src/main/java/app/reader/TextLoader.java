/*
 * Reads raw resources and app-private files into lists of lines. Both public single readers open a
 * stream, log any failure to open it, and pass the stream, possibly null, to one shared reader
 * that returns null unless the whole input was read. readMergedLines joins a resource's lines with
 * those of a file in the files directory.
 */
package app.reader;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Scanner;

import com.cyrebex.snscommon.CommonUtils;

public class TextLoader
{
	public static ArrayList< String > readLinesFromResource(Context context,
			int resourceId)
	{
		InputStream in = null;
		try
		{
			in = context.getResources().
					openRawResource(resourceId);
		}
		catch (final Exception e)
		{
			CommonUtils.logException(context, e);
		}
		return readLines(context, in);
	}

	/**
	 * Returns null when in is null, when in.close() throws (Scanner itself throws no IOException),
	 * or when memory runs out.
	 */
	private static ArrayList< String > readLines(Context context,
			InputStream in)
	{
		ArrayList< String > lines = null;
		if (in != null)
		{
			final ArrayList< String > collected = new ArrayList< String >();
			final Scanner scan = new Scanner(in);
			// We roughly pattern match input such as 1\r\n2\r\n3 etc
			// into lines
			// Formally, see Scanner documentation.
			// Note the \u2028 is the line separator and \u2029 is the
			// paragraph separator in Unicode. \u0085 is "next line".
			scan.useDelimiter("\r\n|[\n\r\u2028\u2029\u0085]");
			try
			{
				while (scan.hasNext())
				{
					collected.add(scan.next());
				}
				scan.close();
				in.close();
				// Only a fully read file is returned; on errors the result
				// stays null.
				lines = collected;
			}
			catch (final IOException e)
			{
				CommonUtils.logException(context, e);
			}
			catch (final OutOfMemoryError e)
			{
				Log.e(context.toString(), "Out of Memory error while reading file", e);
			}
		}
		return lines;
	}

	public static ArrayList< String > readLinesFromFile(Context context,
			String fileName)
	{
		FileInputStream fis = null;
		InputStream in = null;
		try
		{
			// openFileInput takes a plain name inside the app's files directory, not a path.
			fis = context.openFileInput(fileName);
			in = fis;
		}
		catch (final FileNotFoundException e)
		{
			CommonUtils.logException(context, e);
		}
		return readLines(context, in);
	}

	public static LinkedList< String > readMergedLines(Context context,
			String fileName, int resId)
	{
		LinkedList< String > mergedLines = new LinkedList< String >();
		try
		{
			// A resId of 0 skips the resource.
			if (resId != 0)
			{
				mergedLines.addAll(readLinesFromResource(
						context, resId));
			}

			String fullFileName = context.getFilesDir().getAbsolutePath()
					+ File.separator + fileName;
			// The file is read only if it exists. A null from either reader makes addAll throw;
			// the catch logs it, and the lines gathered before it are returned.
			if (CommonUtils.fileExists(context, fullFileName))
			{
				mergedLines.addAll(readLinesFromFile(context, fileName));
			}
		}
		catch (Exception e)
		{
			CommonUtils.logException(context, e);
		}

		return mergedLines;
	}
}
