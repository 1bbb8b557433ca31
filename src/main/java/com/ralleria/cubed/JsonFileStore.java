/*
 * Saves and loads a single JSON object per app-private file.
 */
package com.ralleria.cubed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class JsonFileStore {
    /**
     * Reads only the first line, which holds the whole object because JSONObject.toString writes
     * no line breaks. Any failure, including a missing file, returns null.
     */
    static JSONObject readJsonFile(Context context, String filename) {
        JSONObject json;
        try {
            FileInputStream fis = context.openFileInput(filename);
            try {
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(fis));
                json = new JSONObject(streamReader.readLine());
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            json = null;
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Adds jsonVersionCode to the caller's object before writing and replaces the file; errors are
     * printed and otherwise ignored.
     */
    static void writeJsonFile(Context context, String filename, JSONObject json, int jsonVersion) {
        try {
            json.put("jsonVersionCode", jsonVersion);
            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                fos.write(json.toString().getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
