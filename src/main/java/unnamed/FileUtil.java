/*
 * Static helpers for file work on Android: copying, moving, reading and writing small files,
 * deleting files and directories, measuring and formatting sizes, splitting paths into name and
 * extension, and choosing a cache directory. Most methods catch their own exceptions and report
 * failure through a return value such as false, 0, null or an empty string, printing the stack
 * trace rather than throwing. Several external-storage helpers build paths by plain string
 * concatenation onto the external storage root, so the names they are given must start with a
 * separator. trimDownloadDir and createTestDirs work together on the download directory from
 * PPTransUtils, keeping only the newest subdirectories up to the ConfigManager limit.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.tordarel.p2ptrans.PPTransUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public class FileUtil {
	public static final String LOG_TAG = "DemoPlayer/FileUitl";
	public static void makeWorldWritable(File file)
	{
		try {
			// The command runs in a separate process over the whole tree; waitFor blocks the
			// caller until chmod exits, and any failure to start or wait is silently dropped.
			String[] cmd = {"chmod", "-R", "777", file.getAbsolutePath()};
			Process ps = Runtime.getRuntime().exec(cmd);
			ps.waitFor();
		} catch (Exception e)
		{
		}
	}
	
	public static void moveFile(String sourcefilePath, String targetFilePath)
	{
		// copyFile swallows its errors, so success is judged afterwards: the source is removed
		// only when the target exists with the same byte length, otherwise both copies are left in
		// place.
		copyFile(sourcefilePath, targetFilePath);
		File target = new File(targetFilePath);
		if (target.exists() && target.length() == new File(sourcefilePath).length())
			deleteFile(sourcefilePath);
	}
	
	public static String readPrivateFile(Context context, String fileName)
	{
		try
		{
			// openFileInput throws when the file is missing, which lands in the catch and yields
			// an empty string; a read failure inside readStreamToString yields null instead.
			FileInputStream inStream = context.openFileInput(fileName);   
			return readStreamToString(inStream);
		}
		catch (Exception e)
		{
			return "";
		}
	}
	
	public static String readStreamToString(FileInputStream inStream)
	{
		try
		{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int length = -1;
			// Bytes are gathered whole and decoded once by toString with the platform default
			// charset, so a multibyte character split across two 512-byte reads is still decoded
			// intact. Both streams are closed only on success.
			while ((length = inStream.read(buffer)) != -1)   
			{       
	            outStream.write(buffer, 0, length);   
	        }    
			outStream.close();
			inStream.close();
			return outStream.toString();
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	public static byte[] readBytes( InputStream is) throws IOException
	{		
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();  
		int ch;  
		// Reads one byte per call until end of stream; the input stream is left open for the
		// caller to close.
		while ((ch = is.read()) != -1) {  
			bytestream.write(ch);  
		}  
		byte imgdata[] = bytestream.toByteArray();  
		bytestream.close();  
		return imgdata;
	}
	
	public static void writePrivateFile(Context context, String fileName, String content)
	{
		FileOutputStream fos = null;
		try
		{
			// A null content writes an empty file. MODE_PRIVATE replaces any earlier contents, and
			// getBytes uses the platform default charset, matching readStreamToString.
			if (null == content) content = "";
			fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close(); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeQuietly(fos);
		}
	}
	
	@SuppressWarnings("unused")
	public static boolean saveBytesToExternal(byte[] bytes, String savename, String filename)
	{
		 String sdCardRoot = "";
		 
		 FileOutputStream fOut = null;  
	     if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  
	    	 // When storage is mounted, the directory built from the storage root and savename is
	    	 // created if missing; when it is not mounted, sdCardRoot stays empty and only
	    	 // filename is passed on to PathJoiner.
	    	 String dir = TextTripleAppender.appendAll(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, savename, File.separator);
	    	 sdCardRoot = dir;
	    	 File dirFile = new File(dir);
	    	 if (!dirFile.exists())
	    	 {
	    		 dirFile.mkdirs();
	    	 }
	     }  
	     
	     sdCardRoot = PathJoiner.join(sdCardRoot, filename);
	     File myFile = new File(sdCardRoot);  
	     
	     try
	     {
	    	 fOut = new FileOutputStream(myFile);  
	    	 fOut.write(bytes);  
	    	 return true;
	     }
	     catch(Exception e)
	     {
	    	 e.printStackTrace();
	     }finally
	     {
	    	 try {
				// If the FileOutputStream was never opened, fOut is null here and the resulting
				// exception is caught and printed as well, so the method still returns false.
				fOut.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	     }
	     return false;
	}
	
	 /** 
     * Determines whether the file exists in the external storage 
     * @return true is existed and false is not existed
     */  
    public static boolean externalFileExists(String fileName)  
    {  
        if (!fileName.equals(""))  
        {  
            File sdDir = null;  
            sdDir = Environment.getExternalStorageDirectory();  
            // No separator is inserted: with a storage root of /sdcard, "/a.txt" checks
            // /sdcard/a.txt while "a.txt" checks /sdcarda.txt. A null fileName throws at the
            // equals call.
            File file = new File(sdDir.toString() + fileName);  
               
            if(file.exists())  
                return true;  
            else  
                return false;  
        }  
        return false;  
    }
	
	/** 
     * Check whether the external storage is available  
     * @return true is availabled and false is unavailabled
     */  
    public static boolean isExternalStorageMounted()  
    {  
        // Same test as isExternalStorageAvailable further down.
        return Environment.getExternalStorageState().equals(  
                Environment.MEDIA_MOUNTED);  
    } 
    
    /**
	 * Close stream quietly
	 * 
	 * @param closeable
	 *            The closeable object
	 */
	public static final void closeQuietly(Closeable closeable) {
		try {
			// A null argument is accepted so callers can pass streams that were never opened;
			// close errors are printed, never thrown.
			if (closeable == null)
				return;

			closeable.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	/**
	 * 复制单个文件
	 * @param oldPath String 原文件路径 如：c:/fqf.txt
	 * @param newPath String 复制后路径 如：f:/fqf.txt
	 */
	public static void copyFile(String oldPath, String newPath) { 
		InputStream fosfrom = null;
		FileOutputStream fosto = null;
	    try {
	      int byteread = 0; 
	      File oldfile = new File(oldPath);
	      // A missing source makes the method return without creating the target or reporting
	      // anything.
	      if (oldfile.exists()) { 
	        fosfrom = new FileInputStream(oldPath);
	        File outFile = new File(newPath);
	        if (!outFile.exists()) {
	        	outFile.createNewFile();
	        }
	        // FileOutputStream truncates an existing target, so a shorter source leaves no stale
	        // trailing bytes. The streams are closed here and again by closeQuietly in finally,
	        // which also covers the exception path.
	        fosto = new FileOutputStream(newPath); 
	        byte[] buffer = new byte[1444]; 
	        while ( (byteread = fosfrom.read(buffer)) != -1) { 
	          fosto.write(buffer, 0, byteread); 
	        } 
	        fosto.flush();
	        fosto.close();
	        fosfrom.close();
	        return; 
	      } 
	    }catch(Exception e) { 
	      e.printStackTrace(); 
	    } finally {
	      closeQuietly(fosto);
	      closeQuietly(fosfrom);
	    }
	  }
	
	/** 
     * Make the directory in external stroage  
     * @param dirName 
     * @return true is sucess and false is failed
     */  
    public static boolean makeExternalDir(String dirName)  
    {  
        boolean bResult = false;  
           
        if (!dirName.equals(""))  
        {  
            File sdDir = null;  
            sdDir = Environment.getExternalStorageDirectory();  
            File file = new File(sdDir.toString() + dirName);  
            // mkdir creates only the last path level, and bResult becomes true for any non-empty
            // name whether or not mkdir succeeded.
            file.mkdir();  
            bResult = true;  
        }  
          
        return bResult;  
    }  
    
	/** 
     * Return a file in the given directory, creating the directory if needed  
     * @param fileName 
     * @return File 
     */ 
    public static File createExternalFile(String dir, String fileName)  
    {  	
    	// dir is used as given, not resolved against external storage. Only the directories are
    	// created; the returned File does not exist on disk until the caller writes it.
    	File file = new File(dir);
    
    	if (!file.exists()) {
    		file.mkdirs();
    	}
    	
    	file = new File(dir, fileName);
    	return file;
    }  
    
    /** 
     * Delete the file at the given path
     * @param fileName 
     * @return true if the file was deleted
     */  
    public static boolean deleteFile(String fileName)  
    {  
    	boolean res = false;
        try {
			File file = new File(fileName);  
			// A missing file gives false without any attempt to delete.
			if (file.exists()) {
				res = file.delete();
			}
       	 } catch (Exception e) {
    		 e.printStackTrace();
			}
        return res;
    } 
    
    /** 
     * Delete the directory in external storage and the files directly in it 
     * @param dirName 
     * @return - true if the directory was deleted
     */  
    public static boolean deleteDirectory(String dirName)  
    {  
        boolean bResult = false;  
          
        SecurityManager checker = new SecurityManager();  
           
        if (!dirName.equals(""))  
        {  
            File sdDir = null;  
            sdDir = Environment.getExternalStorageDirectory();  
            File file = new File(sdDir.toString() + dirName);  
               
            checker.checkDelete(file.toString());  
            if(file.isDirectory())  
            {  
                // Only direct children are deleted; a child directory that still has contents is
                // not removed, and the final delete then leaves the parent in place. bResult is
                // set true once the loop ends, whatever the delete calls returned, while a null
                // listing throws inside the try and leaves it false.
                String[] listfile = file.list();  
                try 
                {  
                    for (int i = 0; i < listfile.length; i++) 
                    {  
                        File deletedFile = new File(file.toString() + "/" + listfile[i].toString());  
                        deletedFile.delete();  
                      }  
                    file.delete();  
                    bResult = true;  
                } catch (Exception e) {   
                    e.printStackTrace();   
                }   
            }  
        }  
        return bResult;  
    }  
    
    /** 
     * Delete exteranl file in external storage 
     * @param fileName 
     * @return true if the path was a file and was deleted
     */  
    public static boolean deleteExternalFile(String fileName)  
    {  
        boolean bResult = false;  
          
        SecurityManager checker = new SecurityManager();  
           
        if (!fileName.equals(""))  
        {  
            File sdDir = null;  
            sdDir = Environment.getExternalStorageDirectory();  
            File file = new File(sdDir.toString() + fileName);  
               
            checker.checkDelete(file.toString());  
            // Directories and missing paths fail isFile and return false.
            if(file.isFile())  
            {  
                try 
                {  
                    file.delete();  
                    bResult = true;  
                 } catch (Exception e) {   
                     e.printStackTrace();   
                 }   
            }  
        }  
        return bResult;  
    } 
    
    public final static Comparator<File> MODIFIED_DESC = new Comparator<File>() {
		@Override
		public int compare(File lhs, File rhs) {
			// Comparing and then negating puts the newest file first: modified times 200 and 100
			// give a negative result, so the 200 file sorts ahead.
			final long l = lhs.lastModified();
			final long r = rhs.lastModified();
			return -Long.compare(l, r);
		}
	};
	
    public static void trimDownloadDir(String currentPath) {
    	if (TextUtils.isEmpty(PPTransUtils.getDownloadDir())) {
    		return;
    	}
    	try {
    		// Only immediate subdirectories of the download directory count; plain files there are
    		// never touched. A null listing makes Arrays.asList throw, which the outer catch
    		// prints.
    		File dirent = new File(PPTransUtils.getDownloadDir());
    		IOFileFilter filter = FileFilterUtils.directoryFileFilter();
    		Collection<File> dirs = new ArrayList<File>(Arrays.asList(dirent.listFiles((FileFilter) filter)));
    		dirs.remove(dirent);
    		// Nothing is deleted while the count is at or below maxCount.
    		final int maxCount = ConfigManager.getInstance().getMaxCount();
    		if (dirs.isEmpty() || (dirs.size() <= maxCount)) {
    			Log.e(LOG_TAG, "delete none");
    			return;
    		}
    		List<File> sorts = new ArrayList<File>();
    		for (File dirnamesorted : dirs) {
    			sorts.add(dirnamesorted);
    		}
    		Collections.sort(sorts, MODIFIED_DESC);
    		if (sorts.size() <= maxCount) {
    			return;
    		}
			// After sorting newest first, everything from index maxCount on is discarded: with
			// maxCount 3 and five subdirectories, the two least recently modified are candidates.
			for (File discard : sorts.subList(maxCount, sorts.size())) {
    			if (null != discard && discard.exists() 
    					&& discard.isDirectory()) {
    				// A candidate is kept only when currentPath occurs in its absolute path at an
    				// index above 0; a match at index 0, no match at all, or an empty currentPath
    				// lets FileUtils.deleteDirectory remove it with all its contents.
    				if (TextUtils.isEmpty(currentPath)
    						|| (discard.getAbsolutePath().lastIndexOf(currentPath) <= 0)) {
    					try {
							FileUtils.deleteDirectory(discard);
						} catch (Exception ignored) {
							ignored.printStackTrace();
						}
    				}
				}
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
    }
    
    public static void createTestDirs(int count)
    {
    	Log.e(LOG_TAG, "new test create count " + count);
    	String outputBase = PPTransUtils.getDownloadDir();
    	for (int i=0; i<count; i++)
    	{
    		// The two-second pause gives each test directory a later modification time than the
    		// one before, so MODIFIED_DESC has a clear order; the loop blocks the calling thread
    		// for about two seconds per directory.
    		SystemClock.sleep(2000);
    		// Names run VOD00, VOD01 and so on; %02d pads to two digits only.
    		String output = String.format(Locale.CHINA, "%s/VOD%02d/", outputBase, i);
    		File outputDirFile = new File(output);
    		outputDirFile.mkdirs();
    		if (outputDirFile.exists() && outputDirFile.isDirectory())
    		{
    			Log.d(LOG_TAG, "created " +outputDirFile.getAbsolutePath());
    		}
    	}
    	// The last directory is created newest and its UUID is passed as currentPath, so
    	// trimDownloadDir must keep it; the log lines that follow report whether it survived.
    	String filter = UUID.randomUUID().toString();
    	String output = String.format(Locale.CHINA, "%s/VOD_%s/", outputBase, filter);
	    File outputDirFile = new File(output);
		outputDirFile.mkdirs();
		trimDownloadDir(filter);
		if (outputDirFile.exists())
		{
			Log.d(LOG_TAG, "file keep " + outputDirFile.getAbsolutePath());
		}
		else
		{
			Log.e(LOG_TAG, "file need keep, but did not exist " + 
					outputDirFile.getAbsolutePath());
		}
		try
		{
			// cleanDirectory empties the download directory but keeps the directory itself; any
			// failure is ignored.
			FileUtils.cleanDirectory(new File(outputBase));
    	} catch (Exception e)
    	{
    		
    	}
    }
    
    public static String formatFileSize(long size) {
    	 // The pattern always shows two decimals and no leading zero for values under one: 1536
    	 // gives 1.50KB, 512 gives 512.00B and 0 gives .00B. The thresholds are 1024, 1024 squared
    	 // and 1024 cubed, and everything from 1024 cubed up is shown in G.
    	 DecimalFormat df = new DecimalFormat("#.00");
         String fileSizeString = "";
         if (size < 1024) {
             fileSizeString = df.format((double) size) + "B";
         } else if (size < 1048576) {
             fileSizeString = df.format((double) size / 1024) + "KB";
         } else if (size < 1073741824) {
             fileSizeString = df.format((double) size / 1048576) + "MB";
         } else {
             fileSizeString = df.format((double) size / 1073741824) + "G";
         }
         return fileSizeString;
    }
    
    public static class SuffixFilter implements FilenameFilter
    {			
		public SuffixFilter(String suffix)
    		{  
    			this.suffix = suffix;  
    		} 
    			  
    			public final String suffix;  
    					  
    			@Override  
    			public boolean accept(File dir, String name) 
    			{   
    				// Matching is a case-sensitive endsWith on the bare name, so an empty suffix
    				// accepts every entry and ".TXT" does not match "a.txt".
    				return name.endsWith(suffix);  
    			}	 
	 }
    
   /**
    * Get the disk cache directory
    *
    * @param cacheName Name of the cache sub directory, for Photo path is "photo"
    * @return Path of the cache directory
    */
	public static String getCacheDirectory(Context context, String cacheName)
	{
		//Get external cache dir path
		String cacheDirectory = null;
		// The external cache is used only when storage is mounted and the context returns a
		// non-null directory; otherwise the internal cache is used if it exists. If both fail the
		// result is null. The directory is not created here.
		if (isExternalStorageAvailable())
		{
		   File extCache = context.getExternalCacheDir();
		   if (extCache != null)
		   {
		      cacheDirectory = extCache.getPath();
		   }
		}

		//If the upper fails, then return to the internal memory directory
		if (cacheDirectory == null)
		{
		   File internalCache = context.getCacheDir();
		   if ((internalCache != null) && internalCache.exists())
		   {
		      cacheDirectory = internalCache.getPath();
		   }
		}

		//Append the cache name if one is given
		if (!TextUtils.isEmpty(cacheName))
		{
			cacheDirectory = TextAppender.appendBoth(StringBuilderFactory.create(cacheDirectory), File.separator, cacheName);
		}
		
		return cacheDirectory;
	}
	
	public static long getFolderSize(File folderPath) {
		long sum = 0;

		if (folderPath == null)
			return 0;
		if (!folderPath.isDirectory())
			return 0;
		
		// Each subdirectory contributes both its own entry length and, through recursion, the
		// lengths of everything inside it; null or non-directory input returns 0.
		for (File file : folderPath.listFiles()) {
			if (file.isFile())
				sum += file.length();
			else if (file.isDirectory()) {
				sum += file.length();
				sum += getFolderSize(file);// 递加子目录
			}
		}
		return sum;
	}
	

	public static long getFolderSizeByPath(String folderPath) {// 文件目录占用的字节数
		long sum = 0;
		File rootPath = new File(folderPath);
		if (!rootPath.isDirectory())
			return 0;
		// Same summation as getFolderSize, starting from a path string; recursion into
		// subdirectories goes through getFolderSize.
		for (File file : rootPath.listFiles()) {
			if (file.isFile())
				sum += file.length();
			else if (file.isDirectory()) {
				sum += file.length();
				sum += getFolderSize(file);// 递加子目录
			}
		}
		return sum;
	}
	
	public static String getFileExtension(String sourcePath) {
		if ((sourcePath != null) && !"".equals(sourcePath))
			return sourcePath.substring(sourcePath.lastIndexOf('.') + 1);
		else
			return "";
	}

	public static String getFileName(String filePath) {
		if ((filePath != null) && !"".equals(filePath))
			return filePath.substring(filePath.lastIndexOf(File.separator) + 1);// 从最后的斜杠开始截取
		else
			return "";
	}

	public static String getFileNameWithoutExtension(String filePath) {
		if ((filePath != null) && !"".equals(filePath)) {
			int extenPosi = filePath.lastIndexOf('.');
			int filePosi = filePath.lastIndexOf(File.separator);
			// A dot at or before the last separator belongs to a directory, not to the name: in
			// "/a.d/file" the dot is at 2 and the separator at 4, so the name runs to the end and
			// "file" is returned, while "/a/b.txt" gives "b".
			if (extenPosi <= filePosi) {
				// no extension in the file name
				extenPosi = filePath.length();
			}
			return filePath.substring(filePosi + 1, extenPosi);
		} else
			return "";
	}
	
	public static long getFileLength(String filePath) {
		File fd = new File(filePath);
		// A missing file reports 0, the same as an empty one.
		return fd.exists() ? fd.length() : 0;
	}
	
	// K或M单位，最多保留两位小数
	public static String formatSizeShort(long size) { // 用于计算大的字节数

		if (size <= 0) {
			return "0";
		}

		DecimalFormat df = new DecimalFormat("##.##");
		// Division happens in float and there is no unit above M: 1536 gives 1.5K, 1048576 gives
		// 1M and three gibibytes give 3072M.
		float temp = (float) size / 1024;
		if (temp >= 1024) {
			return df.format(temp / 1024) + "M";
		} else {
			return df.format(temp) + "K";
		}
	}
	
	public static File createPhotoFile(Context context, String modifyPath) {
		// Without modifyPath the name is the current time in milliseconds, with no extension; with
		// it, PathJoiner combines modifyPath and ".jpg" for the name. Only the parent photo
		// directory is created, not the file.
		String u = String.valueOf(System.currentTimeMillis());
		String newModifyPath = getCacheDirectory(context.getApplicationContext(), "photo");
		File file;
		if (!TextUtils.isEmpty(modifyPath)) {
			modifyPath = PathJoiner.join(modifyPath, ".jpg");
			file = new File(newModifyPath, modifyPath);
		} else {
			file = new File(newModifyPath, u);
		}
		ensureParentDirs(file);
		return file;
	}
	
	public static boolean isExternalStorageAvailable() {
		// "mounted" is the value of Environment.MEDIA_MOUNTED, so this matches
		// isExternalStorageMounted.
		return "mounted".equals(Environment.getExternalStorageState());
	}
	
    public static List<File> searchFiles(File folder, String keyWord, String letterCase, String fileIdentification, List<File> result){
    	// letterCase and fileIdentification change places here to fit listMatchingFiles, where
    	// letterCase becomes the suffix filter. Matches accumulate in the caller's result list
    	// across the depth-first walk, and the method itself returns null, so callers read result.
    	result = listMatchingFiles( folder,  keyWord,  fileIdentification,  letterCase,  result);

    	File foldFiles[] = folder.listFiles();
        for(int i=0;i<foldFiles.length;i++){
            File f = foldFiles[i];
            if(f.isDirectory())
            	searchFiles(f, keyWord, letterCase, fileIdentification, result);
        }
        return null;
    }
	//对主目录下的文件遍历文件是否满足关键字
	public static List<File> listMatchingFiles( File directory, String keyword ,String fileidentify, String lettercase, List<File> result ){
		SuffixFilter sf = new SuffixFilter(lettercase);
		File[] zipfiles = directory.listFiles(sf );
		// The suffix filter runs first, so only entries ending in lettercase are tested. The
		// keyword match is case-insensitive; fileidentify "1" accepts any entry, "2" only
		// directories, "3" only non-directories, and any other value none. For keyword "Log" and
		// suffix ".txt", the file "app_log.txt" matches under "1" or "3".
		for(int i = 0; i < zipfiles.length; i++){
			File file = zipfiles[ i ];
			if( file.getName().toLowerCase().indexOf(keyword.toLowerCase()) >= 0 &&
					(( fileidentify.equals("1")
						||(file.isDirectory() && fileidentify.equals("2")))
							||(!file.isDirectory() && fileidentify.equals("3")))){
				result.add( file );
			}
		}
		return result;
	}

	public static void ensureParentDirs(File file) {
		if (file == null)
			return;

		try {
			// For a bare name with no parent, getParentFile returns null; the resulting exception
			// is caught and printed.
			file.getParentFile().mkdirs();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts non-directory entries in the whole tree: each directory is counted once in
	 * children.length and removed again by the -1. A folder holding two files and a subfolder with
	 * three files gives 3 + 3 - 1 = 5.
	 */
	public long countFiles(File path) {
		File[] children = path.listFiles();

		long count = children.length;

		for (int i = 0; i < children.length; i++) {
			if (children[i].isDirectory()) {
				count += countFiles(children[i]) - 1;
			}
		}

		return count;
	}
}
