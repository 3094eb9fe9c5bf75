/*
 * Holds one process-wide context with a database and a cache from objects to Long values. init
 * stores the application context, creates a fresh instance and clears the config. getInstance
 * throws until init has run, and terminate closes the database and drops the stored application
 * context.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class SugarContext {

   public static SugarContext sInstance;
   public static SugarConfig sConfig;
   public SugarDatabase database;
   public Map<Object, Long> objectCache;

   public SugarContext() {
      this.database = SugarDatabase.create();
      // Keys are weak, so an entry vanishes once its object is otherwise unreachable; the wrapper
      // synchronizes each single call.
      this.objectCache = Collections.synchronizedMap(new WeakHashMap<Object, Long>());
   }

   public static SugarConfig getConfig() {
      return sConfig;
   }

   public static SugarContext getInstance() {
      if (sInstance != null) {
         return sInstance;
      }
      throw new NullPointerException(
         "SugarContext has not been initialized properly. Call SugarContext.init(Context) in your Application.onCreate() method and SugarContext.terminate() in your Application.onTerminate() method.");
   }

   public static void init(final Context context) {
      AppContextHolder.init(context);
      sInstance = new SugarContext();
      // init always clears the config, which is why initWithConfig sets it only after calling
      // init.
      sConfig = null;
   }

   public static void initWithConfig(final Context context, SugarConfig config) {
      init(context);
      sConfig = config;
   }

   public static void terminate() {
      // Calling terminate before init does nothing.
      if (null == sInstance) {
         return;
      }
      sInstance.closeDatabase();
      AppContextHolder.context = null;
   }

   public final void closeDatabase() {
      if (null == this.database)
         return;

      this.database.getDb().close();
   }



   public Map<Object, Long> getObjectCache()  {
      return objectCache;
   }



   public SugarDatabase getDatabase(){
      return database;
   }
}
