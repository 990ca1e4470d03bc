/*
 * Keeps a map from tag to absolute path for bitmaps written under the app's external pictures
 * folder. After each save or removal it serializes that map to the private file
 * "contacts_images_store", so the map survives restarts. The constructor reloads the map, and
 * saveImage and removeImage touch the disk only while external storage is mounted.
 */
package app.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Saves images to the app's external pictures directory and keeps a persisted
 * map from image tag to file path.
 *
 **/
public class ImageStore {

	/**
	 * Changed only through saveImage and removeImage; any other edit reaches disk only when
	 * persist is called.
	 */
	public HashMap<String, String> paths;
	public ImageStore(Context c) {
		// Any failure here, whether the file is missing or its contents can't be read, falls
		// through to an empty map.
		try (FileInputStream fis = c.openFileInput("contacts_images_store");
				ObjectInputStream ois = new ObjectInputStream(fis)) {
			Object o = ois.readObject();
			paths = (HashMap<String, String>) o;
		} catch (Exception e ) {
			paths = new HashMap<String, String>();
		}

	}
	
	public String getPath(String tag) {
		if (paths.containsKey(tag)) {
			return paths.get(tag);
		}
		return null;
	}
	
	public void saveImage(String tag, Bitmap bmp, Context c, String fragmentName) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			if (paths.containsKey(tag)) {
				// Deletes the old file and its mapping, so the put below always records the new
				// path.
				removeImage(tag, c);
			}
			File root = new File(c.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "contacts_images_directory");
			root.mkdirs();
			File destination = new File(root, tag);
			try (FileOutputStream fout = new FileOutputStream(destination)) {
				// A null bitmap still leaves an empty file, and that file is still mapped.
				if (bmp != null) {
					if (fragmentName.equals("OfferProduct")) {
						bmp.compress(Bitmap.CompressFormat.PNG, 0, fout);
					} else {
						bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
					}
				}
				if (!paths.containsKey(tag)) {
					paths.put(tag, destination.getAbsolutePath());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			persist(c);
		}
	}
	
	
	
	/**
	 * Removes the image
	 *
	 * @param tag the image tag
	 * @param c the context needed to work with the external storage
	**/
	public void removeImage(String tag, Context c) {
		if (paths.containsKey(tag)) {
			String path = paths.get(tag);
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				new File(path).delete();
			}
			paths.remove(tag);
			persist(c);
		}
	}
	
	public final void persist(Context c) {
		try (FileOutputStream fos = c.openFileOutput("contacts_images_store", Context.MODE_PRIVATE);
				ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(paths);
		} catch (Exception e) {}
	}
}
