/*
 * Stores savings goals and their weekly entries in a local SQLite database, and builds the
 * summaries the screens show. Adding a goal writes one goal row, reads its new id back with
 * getHighestID, then writes 52 week rows through insertWeek_Details, each dated a week after the
 * one before. The read methods join or sum those rows into DataModel and WeekModel objects. Two of
 * them choose between a week-count and an amount-based percentage using AppPref.isProgressWeek.
 * The fields calendar, last_milli, lastG_ID and cnt are instance state that only the goal insert
 * changes, so calls on one instance share them.
 */
package com.lannevo.weeks.challenge.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lannevo.weeks.challenge.AppPref;
import com.lannevo.weeks.challenge.Model.DataModel;
import com.lannevo.weeks.challenge.Model.WeekModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The schema version is fixed at 1 in the constructor, and the upgrade path discards all stored
 * data.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "goal.db";


    /**
     * Table names
     */
    public static final String TABLE_NAME = "week_chalange";
    /**
     * Holds one row per goal per week. Its rows are tied to a goal only by the shared g_id value,
     * not by a foreign key.
     */
    public static final String TABLE_NAME_WEEK_DETAIL = "week_detail";


    /**
     * Columns of the goal table
     */
    public static final String G_Id = "g_id";
    public static final String Goal_Name = "goal_name";
    public static final String Per_Week = "per_week";
    /**
     * Both dates are kept as INTEGER columns holding the millisecond times passed to
     * insertWeek_chalange.
     */
    public static final String Start_Date = "start_date";
    public static final String End_Date = "end_date";
    public static final String Currency = "currency";


    /**
     * Columns of the week detail table
     */
        public static final String Week_id= "week_id";
        public static final String Week_Date = "week_date";
        public static final String Week_status= "status";
        public static final String Week_saving = "saving";
        /**
         * Declared as a TEXT column, but insertWeek_Details fills it with the current time in
         * milliseconds, and getweek_detail reads it back with getInt.
         */
        public static final String Notification_ID = "notificationID";



    /**
     * Computed query columns
    */


    public static final  String Goal_amount = "goal_amount";
    public static final  String Done_Amount = "done_amount";
    public static final  String Goal_Amount = "goal_amount";
    /**
     * Computed as 52 minus the number of weeks whose status is 1.
     */
    public static final  String Remain_week = "remain_week";
    public static final  String Percentage = "percentage";

    /**
     * Incremented once for each week the insert loop visits, and it keeps counting across every
     * goal added through this instance.
     */
    int cnt=0;

    /**
     * Goal table
     */

    private  static final String CREATE_TABLE_NAME  = "CREATE TABLE " + TABLE_NAME + "(" + G_Id + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ Goal_Name + " TEXT,"
            + Per_Week + " INTEGER,"
            + Currency + " TEXT,"
            + Start_Date + " INTEGER,"
            + End_Date + " INTEGER)";


    /**
     * Week detail table
     */
                 private  static final String CREATE_TABLE_NAME_WEEK_DETAIL  = "CREATE TABLE " + TABLE_NAME_WEEK_DETAIL + "(" + G_Id + " INTEGER ,"
                         + Week_id + " INTEGER ,"
                         + Week_Date + " INTEGER," + Week_status + " INTEGER," + Week_saving + " INTEGER," + Notification_ID + " TEXT ,"
                         + " PRIMARY KEY("+G_Id+","+Week_id+")" + ")";


    public  DatabaseHelper(Context context){
        super(context,DATABASE_NAME,null,1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The goal table is created before the week table. onUpgrade reuses this method to rebuild
        // both tables.
        db.execSQL(CREATE_TABLE_NAME);
        db.execSQL(CREATE_TABLE_NAME_WEEK_DETAIL);
        }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping both tables deletes every goal and week before onCreate recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_WEEK_DETAIL);
        onCreate(db);
    }


    /**
     * Returns false only when the goal row itself fails to insert, and in that case no week rows
     * are written. Once the goal row exists it returns true, whatever the week inserts return.
     */
    public boolean insertWeek_chalange(String name, float per_week, long start_date, long end_date,String currency) {
        // The shared Calendar is replaced on each call, so no date arithmetic carries over from an
        // earlier goal.
        calendar = Calendar.getInstance();
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Goal_Name, name);
        contentValues.put(Per_Week, per_week);
        contentValues.put(Start_Date, start_date);
        contentValues.put(End_Date, end_date);
        contentValues.put(Currency, currency);

        //last week date
        last_milli = start_date;

        // SQLiteDatabase.insert returns -1 on failure and otherwise the new row id.
        long result = database.insert(TABLE_NAME, null, contentValues);
        if(result == -1)
            return false;
        else
        {
            // The new goal's id is read back as the largest g_id. With AUTOINCREMENT, the row just
            // inserted holds that value.
            lastG_ID = getHighestID();
            // one row per week, each a week after the previous one
            for (int wId = 1; wId <= 52; wId++) {
                     cnt++;
                    // Week 1 keeps the start date, and each later week adds one week to the
                    // previous date. With a start on day 0, week 2 falls on day 7 and week 52 on
                    // day 357.
                    if (wId > 1) {
                        calendar.setTimeInMillis(last_milli);
                        calendar.add(Calendar.WEEK_OF_MONTH, +1);
                        last_milli = calendar.getTimeInMillis();

                    } else {
                        last_milli = start_date;
                    }
                // Each week's saving is per_week times its week number. With per_week 10, week 1
                // saves 10, week 2 saves 20 and week 52 saves 520, so the 52 weeks total 10 × 1378
                // = 13780.
                insertWeek_Details(lastG_ID, wId, last_milli, per_week * wId);
            }

            return true;
        }
    }



    /**
     * Returns the goal's weeks in whatever order SQLite yields them, since the query has no ORDER
     * BY. If the goal has no week rows, the list is empty.
     */
    public ArrayList<WeekModel> getweek_detail(int gId)
    {

        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<WeekModel> list = new ArrayList<>();

        // The left join adds the goal name to each week row. The name column comes back null if
        // the goal row is gone.
        String myqry = "SELECT d.g_id,d.week_id,d.week_date,d.status,d.saving,d.notificationID,m.goal_name from week_detail d left join week_chalange m " +
                    "on m.g_id = d.g_id " +
                    "where d.g_id = " + gId;

        Cursor cursor = database.rawQuery(myqry,null);
        if(cursor.moveToFirst()){

            do {

                WeekModel model = new WeekModel();

                model.setName(cursor.getString(cursor.getColumnIndex(Goal_Name)));
                model.setId(cursor.getInt(cursor.getColumnIndex(Week_id)));
                // week_date is stored as an integer but read as a string, so the model holds the
                // millisecond time as text.
                model.setDate(cursor.getString(cursor.getColumnIndex(Week_Date)));
                model.setStatus(cursor.getInt(cursor.getColumnIndex(Week_status)));
                // Savings are read as doubles and turned into strings, so a saving of 20 becomes
                // "20.0".
                model.setPrice(String.valueOf(cursor.getDouble(cursor.getColumnIndex(Week_saving))));
                // This runs a separate currency query for every week row.
                model.setCurrency(getCurrency(gId));
                model.setNotification_ID(cursor.getInt(cursor.getColumnIndex(Notification_ID)));
                list.add(model);
            }
            while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed())
            cursor.close();

        return list;

    }

    /**
     * Produces one summary row per goal. The left join keeps goals that have no week rows, but
     * their sums come back null.
     */
    public ArrayList<DataModel> retrieve(Context context){

        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<DataModel> list = new ArrayList<>();
        String myqry;
        if (AppPref.isProgressWeek(context)) {
            // Week-count mode counts the weeks marked done out of 52. For example, 13 done weeks
            // give round(13 / 52 × 100) = 25.
            myqry = "select m.g_id,m.goal_name,m.per_week,m.currency,m.start_date,m.end_date, (52 - SUM(CASE WHEN status = 1 then 1 else 0 END)) remain_week,sum(d.saving) goal_amount, round(cast(SUM(CASE WHEN status = 1 then 1 else 0 END) as real)/  cast(52 as real) *100)  percentage from week_chalange m  left join week_detail d on m.g_id = d.g_id  group by m.g_id,m.goal_name,m.per_week,m.start_date,m.end_date ";
        }
        else{
            // Amount mode divides the savings of the done weeks by the total savings. With
            // per_week 10 and weeks 1–4 done, 100 / 13780 × 100 ≈ 0.73, which rounds to 1.
            myqry = "select m.g_id,m.goal_name,m.per_week,m.currency,m.start_date,m.end_date, (52 - SUM(CASE WHEN status = 1 then 1 else 0 END)) remain_week,sum(d.saving) goal_amount,  round(cast(SUM(CASE WHEN status = 1 then d.saving else 0 END) as real)/  cast(sum(d.saving) as real) *100)  percentage from week_chalange m  left join week_detail d on m.g_id = d.g_id  group by m.g_id,m.goal_name,m.per_week,m.start_date,m.end_date ";
        }
        Log.i("", "retrieve: qry " + myqry);
        Cursor cursor = database.rawQuery(myqry,null);
        if(cursor.moveToFirst()){

            do {
                DataModel model = new DataModel();

                model.setId(cursor.getInt(cursor.getColumnIndex(G_Id)));
                model.setName(cursor.getString(cursor.getColumnIndex(Goal_Name)));
                model.setWeek(cursor.getString(cursor.getColumnIndex(Per_Week)));
                // goal_amount is the sum of all 52 weekly savings, not per_week.
                model.setPrice(String.valueOf(cursor.getDouble(cursor.getColumnIndex(Goal_Amount))));
                model.setStartdate(cursor.getString(cursor.getColumnIndex(Start_Date)));
                model.setLastdate(cursor.getString(cursor.getColumnIndex(End_Date)));
                model.setRemain_week(cursor.getString(cursor.getColumnIndex(Remain_week)));
                model.setPercentage(cursor.getString(cursor.getColumnIndex(Percentage)));
                model.setCurrency(cursor.getString(cursor.getColumnIndex(Currency)));

                list.add(model);
            }
            while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed())
            cursor.close();

        return list;

    }


    /**
     * Returns every goal id, or an empty list when there are no goals.
     */
    public ArrayList<Integer> getallgoalid() {

        SQLiteDatabase database = this.getWritableDatabase();
        String myqry = "select g_id from week_chalange";

        Cursor cursor = database.rawQuery(myqry, null);
        ArrayList<Integer> list = new ArrayList<>();

        if (cursor.moveToFirst()) {

            do {
                list.add(cursor.getInt(cursor.getColumnIndex(G_Id)));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();

        return list;
    }



    /**
     * Computes totals for one goal from its week rows only. The percentage mode is chosen the same
     * way as in retrieve.
     */
    public DataModel displaydata_weekActivity(Context context,int gId)
    {

        SQLiteDatabase database = this.getWritableDatabase();
        String myqry = "";

        if (AppPref.isProgressWeek(context)) {
            // An aggregate without GROUP BY returns one row even when the goal has no weeks, and
            // ifnull turns those null sums into 0.
            myqry = " select ifnull(sum(m.saving),0) goal_amount, ifnull(SUM(CASE WHEN status = 1 then m.saving else 0 END),0) done_amount," +
                        "ifnull(round(cast(SUM(CASE WHEN status = 1 then 1 else 0 END) as real)/  cast(52 as real) *100),0) percentage from week_detail m " +
                        "where g_id ="+ gId ;

        }
        else{
            myqry = "select ifnull(sum(m.saving),0) goal_amount, ifnull(SUM(CASE WHEN status = 1 then m.saving else 0 END),0) done_amount,ifnull(round(cast(SUM(CASE WHEN status = 1 then m.saving else 0 END) as real)/  cast(sum(m.saving) as real) *100),0) percentage "+
                    " from week_detail m where g_id ="+ gId ;
        }


       Cursor cursor =  database.rawQuery(myqry,null);

        // The model is created up front so the caller always gets an object, even if the cursor
        // yields no row.
        DataModel model = new DataModel();
        Log.i("jhjyghjg", "displaydata_weekActivity: "
                +cursor.getCount());
        if(cursor.moveToFirst())
        {
            model = new DataModel();
            model.setPercentage(cursor.getString(cursor.getColumnIndex(Percentage)));
            model.setDone_goal(String.valueOf(cursor.getDouble(cursor.getColumnIndex(Done_Amount))));
            model.setTotal_goal(String.valueOf(cursor.getDouble(cursor.getColumnIndex(Goal_Amount))));
        }

        if (cursor != null && !cursor.isClosed())
            cursor.close();

        return model;

    }



    /**
     * Returns the largest goal id currently stored.
     */
    public int getHighestID() {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.rawQuery("SELECT MAX(g_id) FROM week_chalange", null);
        c.moveToFirst();
        int highestID = c.getInt(0);
        c.close();

        return highestID;
    }


    /**
     * New weeks start with status 0, meaning not done. The primary key on (g_id, week_id) rejects
     * a repeated pair, so the insert returns -1 and this method returns false.
     */
    public boolean insertWeek_Details(int g_id, int week_id, long week_date, float saving) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(G_Id, g_id);
        contentValues.put(Week_id, week_id);
        contentValues.put(Week_Date, week_date);
        contentValues.put(Week_status, 0);
        contentValues.put(Week_saving, saving);
        contentValues.put(Notification_ID, System.currentTimeMillis());


        long result = database.insert(TABLE_NAME_WEEK_DETAIL, null, contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    /**
     * Only the status column changes. The row is matched on both the week id and the goal id, and
     * the return value is the number of rows updated.
     */
    public int updatelistitem_status(WeekModel model, int g_id) {

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Week_status,model.getStatus());
        return database.update(TABLE_NAME_WEEK_DETAIL, contentValues, Week_id + " = ? and "+G_Id+ " = ?", new String[]{String.valueOf(model.getId()), String.valueOf(g_id)});

    }

    /**
     * The goal row is deleted first, and then its week rows are removed explicitly, because
     * nothing in the schema cascades the delete.
     */
    public boolean deletelist_item(int g_id) {

        SQLiteDatabase database = this.getWritableDatabase();
        Log.i("Result", "g_id: " + g_id);
        int Result = database.delete(TABLE_NAME, G_Id + " =?", new String[]{String.valueOf(g_id)});

        Log.i("Result", "deletelist_item: " + Result);
        if (Result == -1) {

            return false;
        } else {

            database.execSQL("DELETE FROM " + TABLE_NAME_WEEK_DETAIL + " WHERE " + G_Id + "=" + g_id);
            return true;
        }
    }

    /**
     * Renames the goal and returns the number of rows changed, which is 0 when no goal has this
     * id.
     */
    public int update_name(String name,int g_id)
    {

        SQLiteDatabase database = this.getWritableDatabase();

        Log.i("name111", "update_name: "+name);
        ContentValues contentValues = new ContentValues();
        contentValues.put(Goal_Name,name);
        Log.i("name", "update_name: "+ g_id);
        return database.update(TABLE_NAME, contentValues, G_Id + " = ?", new String[]{String.valueOf(g_id)});

    }


    public int getCurrentWeekId(int g_id, double start_date) {
        int CurrentWeekID = 0;
       SQLiteDatabase db = this.getWritableDatabase();
       // Finds the first week row dated on or after the given time and returns that week if the
       // dates match exactly, or the week before if not. With weeks on days 0, 7 and 14 and a time
       // on day 10, week 3 matches and 2 is returned. If no row matches, 0 is returned.
       String MY_QUERY = "select IFNULL((CASE WHEN " + start_date + " == week_date THEN week_id else week_id - 1 end),0) week_id from week_detail where " + start_date + " <= week_date and g_id = " + g_id + " limit 1";
        Log.i("", "getCurrentWeekId: MY_QUERY "+ MY_QUERY);
        // Any query failure is caught and printed, and the method then returns 0.
        try{
       Cursor cursor = db.rawQuery(MY_QUERY,null);
       if (cursor.moveToFirst())
           CurrentWeekID = cursor.getInt(cursor.getColumnIndex(Week_id));
       cursor.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return CurrentWeekID;

    }

    /**
     * Any failure is caught and printed, and the method then returns 0.
     */
    public long getEndDate(int g_id) {
            long endDate = 0;
            SQLiteDatabase db = this.getWritableDatabase();
        String MY_QUERY = "select end_date from week_chalange where g_id = " + g_id;
        Log.i("", "getEndDate: MY_QUERY "+ MY_QUERY);
        try{
        Cursor cursor = db.rawQuery(MY_QUERY,null);
        // end_date is stored as an integer but read as text and parsed. If the goal is missing,
        // 0 is returned.
        if (cursor.moveToFirst())
            endDate = Long.parseLong(cursor.getString(cursor.getColumnIndex(End_Date)));
        cursor.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return endDate;

    }
    /**
     * Works like getEndDate on start_date. It returns 0 if the goal is missing or the value cannot
     * be parsed.
     */
    public long getStartDate(int g_id) {
        Log.i("", "getStartDate: called ");
        long startDate = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String MY_QUERY = "select start_date from week_chalange where g_id = " + g_id;
        Log.i("", "getStartDate: MY_QUERY "+ MY_QUERY);
        try{
            Cursor cursor = db.rawQuery(MY_QUERY,null);
            if (cursor.moveToFirst())
                startDate = Long.parseLong(cursor.getString(cursor.getColumnIndex(Start_Date)));
            cursor.close();
        } catch (Exception e)
        {
            e.printStackTrace();
            Log.i("", "getStartDate: Exception "+ e.getMessage());
        }
        Log.i("", "getStartDate: Start_Date "+ startDate);
        return startDate;

    }

    /**
     * Any query failure is caught and logged, and the initial value is returned.
     */
    public String getCurrency(int g_id) {
        Log.i("", "getCurrency: called ");
        String currency = "";
        SQLiteDatabase db = this.getWritableDatabase();
        String MY_QUERY = "select currency from week_chalange where g_id = " + g_id;
        Log.i("", "getCurrency: MY_QUERY "+ MY_QUERY);
        try{
            Cursor cursor = db.rawQuery(MY_QUERY,null);
            // If the goal is missing, the initial value is returned.
            if (cursor.moveToFirst())
                currency = cursor.getString(cursor.getColumnIndex(Currency));
            cursor.close();
        } catch (Exception e)
        {
            e.printStackTrace();
            Log.i("", "getCurrency: Exception "+ e.getMessage());
        }
        Log.i("", "getCurrency: currency "+ currency);
        return currency;

    }

    /**
     * Returns the goal's start date as millisecond text, or null when no goal has this id. The
     * finally block closes the cursor on both return paths.
     */
    public String getInfoForNotification(int glId) {

        SQLiteDatabase database = this.getReadableDatabase();

        String query = " SELECT "+Start_Date+" FROM "+ TABLE_NAME +" WHERE " +G_Id+ " = "+glId;
        Log.i("date", "getInfoForNotification: "+Start_Date);

        Cursor cursor = database.rawQuery(query,null);

        try {
            if(cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndex(Start_Date));

            else
                return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The goal's name, or null when no goal has this id.
     */
    public String getGoalName(int g_id) {
        // The id is passed as a selection argument rather than joined into the SQL text.
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT " + Goal_Name + " FROM " + TABLE_NAME + " WHERE " + G_Id + " = ?", new String[]{String.valueOf(g_id)});
        String name = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return name;
    }

    /**
     * Scratch state for insertWeek_chalange: the calendar, the date of the previous week and the
     * id of the goal just added. These fields are kept between calls but only read inside that
     * method.
     */
    Calendar calendar;
    long last_milli;
    int lastG_ID = 0;

}
