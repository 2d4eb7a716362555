/*
 * Wraps a private SQLite file holding three tables: AllApps with app listings, TagMaster mapping
 * tag ids to names, and DownloadMaster pairing app ids with package names. Every method except
 * getNoOfRecord opens the file through the stored Context, runs one statement and closes the
 * handle in a finally block. The handle and the Context are static, so all instances share them
 * and each call replaces the handle the others see. Read methods start from an empty list, zero or
 * an empty string and return whatever was collected when an exception is caught.
 */
package com.jallevio.moreapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Beans.TagsBeans;
import com.jallevio.moreapp.MoreAppDownloadService;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collection;

public class OurAppDatabaseAdapter {
	private static final String CREATE_TagMaster = "CREATE TABLE IF NOT EXISTS TagMaster(TId INTEGER, tag_name Text);";
	/**
	 * Column order here fixes the cursor indexes 0 to 12 that every AllHotAppDataBens constructor
	 * below reads through SELECT *, so inserting or reordering a column shifts every bean field.
	 * Every column but AId is Text, so Downloads and Views hold their counts as strings, which
	 * getView parses and the update methods write back.
	 */
	private static final String CREATE_HotLink = "CREATE TABLE IF NOT EXISTS AllApps(AId INTEGER, CatArrayName Text, AppName Text, PackageName Text, DAId Text, Downloads Text, Views Text, PromoBanner Text, Logo Text, ShortDiscription Text, TId Text, PrimaryLogos Text, ssbanner Text);";
	private static final String CREATE_DownloadMaster = "CREATE TABLE IF NOT EXISTS DownloadMaster(AId INTEGER, PackageName Text);";
	/**
	 * Public and not final, and each method reads it at call time, so reassigning it sends all
	 * later opens to another file.
	 */
	public static String DATABASE_NAME = "OurApp.db";
	public String TAG = "DatabaseAdapter";
	/**
	 * Each method assigns a fresh handle before use. updateViewStatus and updateDownloadStatus
	 * call isOpen on it first, so an earlier call must already have assigned it.
	 */
	static SQLiteDatabase myDatabase;
	private static Context context;

	public OurAppDatabaseAdapter(Context context) {
		// The field is static, so the Context from the most recently constructed adapter is the
		// one every instance uses.
		this.context = context;
	}

	/*
	 * Create Database
	 */
	public  void createDatabase() {
		// IF NOT EXISTS makes repeated calls keep existing tables and rows, and an existing table
		// with a different schema is left unchanged. Errors are printed, not rethrown, so the
		// caller cannot tell whether creation succeeded.
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Log.e(TAG, "Step 1");
			myDatabase.execSQL(CREATE_HotLink);
			myDatabase.execSQL(CREATE_DownloadMaster);
			myDatabase.execSQL(CREATE_TagMaster);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {

			myDatabase.close();
		}
	}
	
	public void DeleteAllRecordByTableName(String TableName) {
		// The name is spliced into the text rather than bound, because SQLite parameters stand
		// only for values, not table names. With no WHERE clause every row is removed while the
		// table itself stays.
		String query = "DELETE FROM '" + TableName + "'";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			myDatabase.execSQL(query);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
	}
	
	/*
	 * Get Number Of Record In TagMaster
	 */
	public int getNoOfRecord(SQLiteDatabase myDataBase) {
		// This method uses the database the caller passes in and leaves it open, so the caller
		// owns opening and closing it. It returns 0 when the query throws, for instance when
		// TagMaster has not been created yet.
		int numCount = 0;
		try {
			String query = "SELECT * FROM TagMaster";
			Cursor cursor = myDataBase.rawQuery(query, null);
			numCount = cursor.getCount();
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return numCount;
	}
	/*
	 * 
	 * Get All Data By Category from AllApps Table
	 */
public Collection<? extends AllHotAppDataBens> getAllData(String callFrom) {
		// callFrom is bound as a parameter and must equal CatArrayName exactly, so an unknown
		// category yields an empty list. Each row's 13 columns go to the bean positionally, in
		// table order.
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();

		String allApps = "SELECT * FROM AllApps where CatArrayName = ?";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, new String[]{callFrom});
			while (cursor.moveToNext()) {

				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}
	/*
	 * Get All Data from AllApps Table
	 */
	public Collection<? extends AllHotAppDataBens> getAllDataWithHotApps() {
		// Without ORDER BY, the rows come back in whatever order SQLite scans them.
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		String allApps = "SELECT * FROM AllApps";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}

	public Collection<? extends AllHotAppDataBens> getAllDataWithHotAppsRandom() {
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		// The result starts with the shared in-memory CommonArray.allHotAppDataBens list, and up
		// to 200 random database rows are appended after it with no check against what is already
		// there.
		if(CommonArray.allHotAppDataBens.size()!=0)
		{
			data.addAll(CommonArray.allHotAppDataBens);
			
		}

		// ORDER BY RANDOM() reshuffles the whole table on each call and LIMIT then keeps the first
		// 200, so a table of 150 rows returns all 150 in a new order.
		String allApps = "SELECT * FROM AllApps ORDER BY RANDOM() LIMIT 200";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}
	
	/**
	 * Same steps as getAllDataWithHotAppsRandom with a cap of 10. For example, 4 beans already in
	 * CommonArray.allHotAppDataBens plus 30 rows in AllApps give a list of 4 + 10 = 14.
	 */
	public Collection<? extends AllHotAppDataBens> getAllDataWithHotAppsRandom10() {
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		if(CommonArray.allHotAppDataBens.size()!=0)
		{
			data.addAll(CommonArray.allHotAppDataBens);
			
		}

		String allApps = "SELECT * FROM AllApps ORDER BY RANDOM() LIMIT 10";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}
	/**
	 * Same steps with a cap of 20. A table of only 12 rows contributes all 12 after the shared
	 * beans.
	 */
	public Collection<? extends AllHotAppDataBens> getAllDataWithHotAppsRandom20() {
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		if(CommonArray.allHotAppDataBens.size()!=0)
		{
			data.addAll(CommonArray.allHotAppDataBens);
			
		}

		String allApps = "SELECT * FROM AllApps ORDER BY RANDOM() LIMIT 20";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}
	/**
	 * Same steps with a cap of 35 random rows appended after the shared beans.
	 */
	public Collection<? extends AllHotAppDataBens> getAllDataWithHotAppsRandom35() {
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		if(CommonArray.allHotAppDataBens.size()!=0)
		{
			data.addAll(CommonArray.allHotAppDataBens);
			
		}

		String allApps = "SELECT * FROM AllApps ORDER BY RANDOM() LIMIT 35";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}
	/**
	 * Same steps with a cap of 70 random rows appended after the shared beans.
	 */
	public Collection<? extends AllHotAppDataBens> getAllDataWithHotAppsRandom70() {
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		if(CommonArray.allHotAppDataBens.size()!=0)
		{
			data.addAll(CommonArray.allHotAppDataBens);
			
		}

		String allApps = "SELECT * FROM AllApps ORDER BY RANDOM() LIMIT 70";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}
	/**
	 * Same steps with a cap of 50 random rows appended after the shared beans.
	 */
	public Collection<? extends AllHotAppDataBens> getAllDataWithHotAppsRandom50() {
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		if(CommonArray.allHotAppDataBens.size()!=0)
		{
			data.addAll(CommonArray.allHotAppDataBens);
			
		}

		String allApps = "SELECT * FROM AllApps ORDER BY RANDOM() LIMIT 50";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}
	/**
	 * Same steps with a cap of 100 random rows. With 0 shared beans and 300 rows the list holds
	 * exactly 100.
	 */
	public Collection<? extends AllHotAppDataBens> getAllDataWithHotAppsRandom100() {
		ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
		if(CommonArray.allHotAppDataBens.size()!=0)
		{
			data.addAll(CommonArray.allHotAppDataBens);
			
		}

		String allApps = "SELECT * FROM AllApps ORDER BY RANDOM() LIMIT 100";
		try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(allApps, null);
			while (cursor.moveToNext()) {
				AllHotAppDataBens beans = new AllHotAppDataBens(cursor
						.getString(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4), cursor
								.getString(5), cursor.getString(6), cursor
								.getString(7), cursor.getString(8), cursor
								.getString(9), cursor.getString(10), cursor
								.getString(11), cursor.getString(12));
				data.add(beans);
			}
			cursor.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return data;
	}

	/*
	 * Update view count of an app
	 */
	public void updateViewStatus(String AId, String count) {
		
		   // When the shared handle is still open from another call, MoreAppDownloadService is
		   // stopped and that handle closed before this method opens its own. When the handle is
		   // already closed, the service is not touched.
		   if (myDatabase.isOpen()) {
			   context.stopService(new Intent(context,
					   MoreAppDownloadService.class));
			myDatabase.close();
		}
		try {
			// Both values are bound. AId has INTEGER affinity, so a string id such as "5" is
			// converted before comparison and still matches a stored 5. No matching row means
			// nothing changes and no error is raised.
			String query = "UPDATE AllApps SET Views = ? WHERE AId=?";
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			myDatabase.execSQL(query, new Object[]{count, AId});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
	}
	/*
	 * Update download count of an app
	 */
	public void updateDownloadStatus(String AId, String count) {
		   // Same open-handle check as updateViewStatus: the download service is stopped only if
		   // the shared handle is open at this point.
		   if (myDatabase.isOpen()) {
			   context.stopService(new Intent(context,
					   MoreAppDownloadService.class));
			myDatabase.close();
		}
		try {
			// Writes the Downloads column with the same bound-parameter update as the view count.
			String query = "UPDATE AllApps SET Downloads = ? WHERE AId=?";		
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			myDatabase.execSQL(query, new Object[]{count, AId});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
	}
/*
 * Get Views by AppId
 */
	 public int getView(String AId) {
		 // Stays 0 when no row matches.
		 int count = 0;
		 try {
				String query = "SELECT Views FROM AllApps WHERE AId=?";
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery(query, new String[]{AId});
			while (cursor.moveToNext()) {
				// A null or non-numeric Views value makes parseInt throw NumberFormatException,
				// which the catch absorbs, so the result is 0 or a value parsed from an earlier
				// row. With several matching rows, the last parsed one wins.
				count = Integer.parseInt(cursor.getString(0));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return count;
	 }
	 
	 /**
	  * The count comes from fetching every DownloadMaster row and reading the cursor size, and it
	  * is 0 when the table is empty or the query throws.
	  */
	 public int getDownloadMasterSize(){
		 int count=0;
		 try {			
			 myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
				Cursor cursor = myDatabase.rawQuery("SELECT * FROM DownloadMaster",null);
				count=cursor.getCount();
				cursor.close();		
		 } catch (Exception e) {
				e.printStackTrace();
			} finally {
				myDatabase.close();
			}	
		return count;	 
	 }
	 
	 /**
	  * Returns the number of AllApps rows, so 0 means either an empty table or a failed query, and
	  * the two cases cannot be told apart.
	  */
	 public int getRecordFoundOrNot() {
		 int count = 0;
		 try {
			myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			Cursor cursor = myDatabase.rawQuery("SELECT * FROM AllApps", null);
			count = cursor.getCount();
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			myDatabase.close();
		}
		return count;
	 }
	 
/*
 * Get AppId From DownloadMaster
 */
	 public String getAppIdFromPackageName(String PackageName) 
	 {
		 // Stays an empty string when no DownloadMaster row has this package name. When several
		 // rows match, the loop keeps the last one.
		 String AId="";
			try {
				String query = "SELECT AId FROM DownloadMaster WHERE PackageName=?";		
				myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
				Cursor cursor = myDatabase.rawQuery(query, new String[]{PackageName});
				while (cursor.moveToNext()) {
					AId = cursor
							.getString(0);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				myDatabase.close();
			}
			return AId;
		 
		 }
	 
	 /**
	  * Removes every DownloadMaster row carrying this id, and an unknown id simply deletes
	  * nothing.
	  */
	 public void deleteFromDownloadMaster(String AppId) {
			String query = "DELETE FROM DownloadMaster where AId = ?";		
			try {
				myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
				myDatabase.execSQL(query, new Object[]{AppId});
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				myDatabase.close();
			}
		}
	 
	 /**
		 * Get All Records From TagMaster
		 */
		public Collection<? extends TagsBeans> getAllTags() {
			// Each TagMaster row becomes a TagsBeans built from its id and name read as strings,
			// in the order SQLite returns them.
			ArrayList<TagsBeans> dataList = new ArrayList<TagsBeans>();
			try {
				myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
				Cursor cursor = myDatabase.rawQuery("SELECT * FROM TagMaster",null);
				while(cursor.moveToNext())
				{				
		    	TagsBeans bean = new TagsBeans(cursor.getString(0),cursor.getString(1));				
		    	dataList.add(bean);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				myDatabase.close();
			}
			return dataList;
		}
		
		/**
		 * Get All Records From AllApps Table by Tag
		 */
		public Collection<? extends AllHotAppDataBens> getAllRecordByTag(String tagid) {
			ArrayList<AllHotAppDataBens> data = new ArrayList<AllHotAppDataBens>();
			// SQLite column names are case-insensitive, so Tid refers to the TId column. Wrapping
			// both the stored list and the search term in commas matches whole ids only: for TId
			// "3,12,7" the text ",3,12,7," matches "%,12,%" but not "%,1,%".
			String query="SELECT * FROM AllApps where ',' || Tid || ',' like ?";			
			try {
				myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
				Cursor cursor = myDatabase.rawQuery(query,new String[]{"%," + tagid + ",%"});
				while(cursor.moveToNext())
				{
					AllHotAppDataBens beans=new AllHotAppDataBens(cursor.getString(0),
							cursor.getString(1),
							cursor.getString(2),
							cursor.getString(3),
							cursor.getString(4),
							cursor.getString(5),
							cursor.getString(6),
							cursor.getString(7),
							cursor.getString(8),
							cursor.getString(9),
							cursor.getString(10),
							cursor.getString(11),
							cursor.getString(12));
					data.add(beans);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				myDatabase.close();
			}
			return data;

		}
		/*
		 * get tag by its Id
		 */
		 public String getTagById(String TId){
			 // Stays an empty string when the id is unknown. If several rows share the id, the
			 // last name read is kept.
			 String tag="";
			 try {
				   String query="SELECT tag_name FROM TagMaster WHERE TId=?";
				   myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
				   Cursor cursor = myDatabase.rawQuery(query, new String[]{TId});
				   while (cursor.moveToNext()) {
					   tag= cursor.getString(0);
				   }
				   cursor.close();
				}  catch (Exception e) {
					   e.printStackTrace();
					} finally {
					myDatabase.close();
				}
				 return tag;
		  }
		 
		 /**
		  * ORDER BY RANDOM() LIMIT 1 picks one tag name per call, and an empty TagMaster leaves
		  * the result as an empty string.
		  */
		 public String getTagByRandom(){
			 String tag="";
			 try {
				   String query="SELECT tag_name FROM TagMaster ORDER BY RANDOM() LIMIT 1";
				   myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
				   Cursor cursor = myDatabase.rawQuery(query, null);
				   while (cursor.moveToNext()) {
					   tag= cursor.getString(0);
				   }
				   cursor.close();
				}  catch (Exception e) {
					   e.printStackTrace();
					} finally {
					myDatabase.close();
				}
				 return tag;
		  }
}
