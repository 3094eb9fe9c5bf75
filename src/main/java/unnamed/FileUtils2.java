/*
 * Static helpers that join a directory and a file name with a slash, then create, delete, open or
 * measure that file. Creation and deletion report failure only through printed stack traces or not
 * at all. The stream openers rethrow a missing file as an unchecked RuntimeException.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2
{
  public static String joinPath(String dir, String filename) {
      return JUtils.concat(dir,"/",filename);
  }


  /**
   * Returns the File even when creation failed or the file already existed, so a non-null result
   * does not prove a new file was made.
   */
  public static File createFile(String dir,String filename) {
	  File file = null;
	  file = new File(joinPath(dir, filename));
    Log.d("-------", "Create file address: " + joinPath(dir, filename));
    try {
		  file.createNewFile();
		  return file;
	  } catch (IOException e) {
		  e.printStackTrace();
		  return file;
	  }
  }

  public static void deleteFile(String dir, String filename) {
    File file = new File(joinPath(dir, filename));
    file.delete();
  }

	/**
	 * Creates the directory chain first so createNewFile does not fail on a missing parent; an
	 * existing file is left as it is.
	 */
	public static void ensureFile(String dir, String filename) {

		File dirf = new File(dir);
		dirf.mkdirs();

		File file = null;
		file = new File(joinPath(dir, filename));
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
  
  public static FileInputStream openInputStream(String dir,String file){
	  FileInputStream inputStream = null;
	try {
		  inputStream = new FileInputStream(joinPath(dir, file));
	  } catch (FileNotFoundException e) {
		  throw new RuntimeException(e);
	  }
	  return inputStream;
  }
  
  public static FileOutputStream openOutputStream(String dir,String file){
	  FileOutputStream outputStream = null;
	try {
		  outputStream = new FileOutputStream(joinPath(dir, file));
	  } catch (FileNotFoundException e) {
		  throw new RuntimeException(e);
	  }
	  return outputStream;
  }

  /**
   * File.length gives 0 for a missing file, so 0 does not distinguish an empty file from an absent
   * one.
   */
  public static long getFileLength(String dir, String file) {
    File f = new File(joinPath(dir, file));
    long fileSize = f.length();
    return fileSize;
  }

}
