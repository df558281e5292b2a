/*
 * A libGDX FileHandle whose read() opens its path through the asset manager of the stored Context.
 */
package com.prisanex.sam.tim997.edge3;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

/** An asset, read through the context; n is not used. */
public class FileReader extends FileHandle {
private Context mContext;
public FileReader(String path, Context context, int n) { super(path); mContext = context; }

    @Override
    public InputStream read() {
	try {
	 return mContext.getAssets().open(path());
	} catch (IOException e) {
	 // Callers get an unchecked GdxRuntimeException that keeps the IOException as its cause, such
	 // as for a missing asset.
	 throw new GdxRuntimeException("Error reading file: " + path(), e);
	}
	}
}
