/*
 * Keeps a prebuilt SQLite database that ships as an asset, copied into a folder under the app's
 * files directory, and reads and writes message, ads and version rows in it. createDataBase should
 * run first so the copied file exists. Each query or write method then opens that file into the
 * shared db field with openDataBase, works on it, and calls close, so callers never pair opens and
 * closes themselves. MESSAGES rows become Product objects, ADS rows become AdsObject and version
 * rows become VerstionObject, mostly by reading cursor columns by position.
 */
package com.melbetor.halatiandeibarati.Database;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melbetor.halatiandeibarati.model.AdsObject;
import com.melbetor.halatiandeibarati.model.Product;
import com.melbetor.halatiandeibarati.model.VerstionObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DatabaseHelper extends SQLiteOpenHelper
{

	public static final String TAG = DatabaseHelper.class.getSimpleName();


    /**
     * Used three ways: as the asset file name, the copied file name, and the name handed to
     * SQLiteOpenHelper.
     */
    static String DB_NAME ="msgMoDbYes1.db";

    private SQLiteDatabase db;
    private final Context myContext;
    private String DB_PATH;
    /**
     * Full path of the copied file; checkDataBase tries to open this exact path.
     */
    String outFileName = "";
    public   static   int flag = 0;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DatabaseHelper(Context context)
    {
        // Schema version 20; onUpgrade below only logs, so changing this number alters no tables.
        super(context, DB_NAME, null, 20);
        this.myContext = context;
        ContextWrapper cw = new ContextWrapper(context);

        // The trailing slash lets DB_PATH + DB_NAME form a valid file path.
        DB_PATH=cw.getFilesDir().getAbsolutePath()+ "/halatiandebarati/" ;
        outFileName = DB_PATH + DB_NAME;

        File f = new File(DB_PATH);
        // mkdir creates only this last folder level, which is enough because getFilesDir already
        // provides its parent.
        if (!f.exists()) {
            f.mkdir();
        }
    }

    /**
     * When the file cannot be opened, checkDataBase already copies it once, and the code below
     * copies it again. copyDataBase catches its own IOExceptions, so a failed copy still lets this
     * method return normally.
     */
    public void createDataBase() throws IOException
    {
        if (!checkDataBase())
        {
            this.getReadableDatabase();
            try
            {
                copyDataBase();
            }
            catch (IOException e)
            {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exists to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase()
    {
        SQLiteDatabase checkDb = null;
        try
        {
            // OPEN_READWRITE without the create flag makes a missing file throw SQLiteException
            // instead of producing an empty database.
            checkDb = SQLiteDatabase.openDatabase(outFileName, null, SQLiteDatabase.OPEN_READWRITE);
        }
        catch (SQLiteException e)
        {
            //database does't exist yet.
            try {
                // The copy does not change the result; checkDb stays null, so the method still
                // returns false.
                copyDataBase();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        if(checkDb != null)
        {
            checkDb.close();
        }
        // The handle is closed right after opening, so this only tests whether the file can be
        // opened.
        return checkDb != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * */
    private void copyDataBase() throws IOException
    {
        Log.i("Database","New database is being copied to device!");
        // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
        byte[] buffer = new byte[1024];
        try {
            InputStream myInput ;
            // The asset must carry the same name as DB_NAME.
            myInput= myContext.getAssets().open(DB_NAME);
            // FileOutputStream replaces any existing file at this path.
            OutputStream myOutput = new FileOutputStream(DB_PATH+DB_NAME);
            int length;
            while ((length = myInput.read(buffer))>0)
            {
                myOutput.write(buffer,0,length);
            }
            myOutput.close();
            myOutput.flush();
            myInput.close();
            Log.i("Database","New database has been copied to device!");
        } catch (IOException e) {
            // Failures are only printed, so callers cannot tell whether the whole file was
            // written.
            e.printStackTrace();
        }
    }

    public void openDataBase() throws SQLException
    {
        // Each call replaces the db field with a fresh handle; a missing or unreadable file throws
        // here.
        db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,  SQLiteDatabase.OPEN_READWRITE );
        Log.e(TAG,"openDataBase: Open "+db.isOpen());
    }

    /**
     * Closes the direct handle first, then any database the parent helper opened.
     */
    @Override
    public synchronized void close()
    {
        if(db != null)
            db.close();
        super.close();
    }

        @Override
       public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.d("laskjdfowooo","asdfasdfasd");
    }




    /**
     * Categories are shifted by one: id_cat 0 queries MSG_CAT=1 and id_cat 2 queries MSG_CAT=3.
     * Columns are read by position as id, message, category and favorite, which depends on the
     * table's column order under SELECT *.
     */
    public ArrayList<Product> getListProduct(int id_cat)
    {
        openDataBase();
        String String_query = "SELECT * From MESSAGES WHERE MSG_CAT=" +(id_cat+1);
        Cursor cursor = db.rawQuery(String_query,null);
        ArrayList<Product> productArrayList = new ArrayList<>();
        // With no rows, moveToFirst fails and isAfterLast is true, so the loop is skipped and an
        // empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            Product product = new Product();
            product.setId(cursor.getInt(0));
            product.setMessage(cursor.getString(1));
            product.setMesCut(cursor.getInt(2));
            product.setFavo(cursor.getInt(3));
            productArrayList.add(product);
            cursor.moveToNext();
        }
        cursor.close();
        // Closes the handle opened above; the next method call reopens the file.
        this.close();

        return productArrayList;
    }
	
	/**
	 * Returns rows whose favo column equals id_fav, built the same way as getListProduct.
	 */
	public ArrayList<Product> getFavoriteListProduct(int id_fav)
    {
        openDataBase();
        String String_query = "SELECT * From MESSAGES WHERE favo=" +id_fav;
        Cursor cursor = db.rawQuery(String_query,null);
        ArrayList<Product> productArrayList = new ArrayList<>();
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            Product product = new Product();
            product.setId(cursor.getInt(0));
            product.setMessage(cursor.getString(1));
            product.setMesCut(cursor.getInt(2));
            product.setFavo(cursor.getInt(3));
            productArrayList.add(product);
            cursor.moveToNext();
        }
        cursor.close();
        this.close();

        return productArrayList;
    }

    /**
     * Selects rows by the value of the new column, mapped column by column like getListProduct.
     */
    public ArrayList<Product> getNewListProduct(int id_new)
    {
        openDataBase();
        String String_query = "SELECT * From MESSAGES WHERE new=  "+id_new+" ";
        Cursor cursor = db.rawQuery(String_query,null);
        ArrayList<Product> productArrayList = new ArrayList<>();
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            Product product = new Product();
            product.setId(cursor.getInt(0));
            product.setMessage(cursor.getString(1));
            product.setMesCut(cursor.getInt(2));
            product.setFavo(cursor.getInt(3));
            productArrayList.add(product);
            cursor.moveToNext();
        }
        cursor.close();
        this.close();

        return productArrayList;
    }

    /**
     * Writes check into favo for the row with this ID; an unknown ID updates zero rows without any
     * error.
     */
    public void addOrDeleteFavorite(int id_message,int check){

        openDataBase();
        ContentValues cv = new ContentValues();
        cv.put("favo",check);
        db.update("MESSAGES",cv,"ID="+id_message,null);
        this.close();
    }


    /**
     * Sets the new column of one message row to b, matching rows by ID as addOrDeleteFavorite
     * does.
     */
    public void hideOrShowMessageNew(int id , int b){
        openDataBase();
        ContentValues cv = new ContentValues();
        cv.put("new",b);
        db.update("MESSAGES",cv,"ID="+id,null);
        this.close();
    }

    /**
     * Any exception is swallowed. SQLiteDatabase.insert returns -1 rather than throwing on a
     * constraint conflict, so a duplicate id goes unnoticed. The finally block closes the database
     * in every case.
     */
    public void setAds(AdsObject adsObject){

        openDataBase();
        ContentValues contentValues = new ContentValues();
        try {

            contentValues.put("id",adsObject.getId());
            contentValues.put("title",adsObject.getTitle());
            contentValues.put("url" , adsObject.getUrl());
            contentValues.put("end_date",adsObject.getEndDate());
            contentValues.put("start_date", adsObject.getStartDate());
            contentValues.put("changed" , adsObject.getChanged());
            contentValues.put("link" , adsObject.getLink());

            db.insert("ADS",null,contentValues);

        }catch (Exception e){

        }finally {
            this.close();
        }


    }

    /**
     * Inserts one message row including its new and changed values; failures are swallowed as in
     * setAds.
     */
    public void setNewMessage(Product product){

        openDataBase();
        ContentValues contentValues = new ContentValues();
        try {

            contentValues.put("ID",product.getId());
            contentValues.put("MESSAGE" , product.getMessage());
            contentValues.put("MSG_CAT",product.getMesCut());
            contentValues.put("favo",product.getFavo());
            contentValues.put("new" , product.getNewMessage());
            contentValues.put("changed" , product.getChanged());

            db.insert("MESSAGES",null,contentValues);

        }catch (Exception e){

        }finally {
            this.close();
        }

    }

    /**
     * Stores the object's change value in the version column; it uses the same swallow-and-close
     * pattern.
     */
    public void setVersion(VerstionObject verstionObject){

        openDataBase();
        ContentValues contentValues = new ContentValues();
        try {

            contentValues.put("id",verstionObject.getId());
            contentValues.put("MESSAGE" , verstionObject.getMessage());
            contentValues.put("version",verstionObject.getChange());

            db.insert("version",null,contentValues);

        }catch (Exception e){

        }finally {
            this.close();
        }

    }


    /**
     * Rewrites every column of the matching message row, including ID itself, with the Product's
     * values.
     */
    public void updateNewMessage(Product product){

        openDataBase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ID",product.getId());
        contentValues.put("MESSAGE" , product.getMessage());
        contentValues.put("MSG_CAT",product.getMesCut());
        contentValues.put("favo",product.getFavo());
        contentValues.put("new" , product.getNewMessage());
        contentValues.put("changed" , product.getChanged());

        db.update("MESSAGES",contentValues, "id  =  ' "+ product.getId()+"'",null);

        this.close();

    }

    /**
     * Works as an existence probe: it returns the id when a row matches and 0 otherwise. For
     * example, a present id 42 returns 42 and an absent one returns 0.
     */
    public int ChackUpdateNewMessage(int id){
         openDataBase();
         String query = "SELECT  * FROM  MESSAGES  WHERE  id  =  "+id +"   ";

        Cursor cursor = db.rawQuery(query,null);

        Product product = new Product();
        product.setId(0);

         Log.d("alksdjfoo",""+cursor.getCount());

         if (cursor.moveToFirst()) {
                 product.setId(cursor.getInt(0));
           }

        cursor.close();
        this.close();

        return product.getId();

    }


    /**
     * Returns the id and changed value of the row with the highest changed value. If the table is
     * empty, the Product keeps the values a new Product starts with.
     */
    public Product getIdNewMessage(){

        openDataBase();
        String query = "SELECT  id , changed " +
                " FROM  MESSAGES " +
                " ORDER by changed DESC  " +
                " limit 1 ";
        Cursor cursor = db.rawQuery(query,null);
        Product product = new Product();

        if (cursor.moveToFirst()){

            product.setId(cursor.getInt(0));
            product.setChanged(cursor.getString(1));
        }
        cursor.close();
        this.close();
      return product;
    }

    /**
     * Returns the highest changed value in ADS, or "0" when ADS has no rows.
     */
    public AdsObject  getIdAds(){

        openDataBase();
        String query = "SELECT  changed" +
                " FROM  ADS " +
                " ORDER by changed DESC  " +
                " limit 1 ";
        Cursor cursor = db.rawQuery(query,null);
        AdsObject adsObject = new AdsObject();
        adsObject.setChanged("0");
        if (cursor.moveToFirst()){
            adsObject.setChanged(cursor.getString(0));
        }
        cursor.close();
        this.close();

         return adsObject;
    }

    public void updateAds(AdsObject adsObject){

        openDataBase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",adsObject.getId());
        contentValues.put("title",adsObject.getTitle());
        contentValues.put("url" , adsObject.getUrl());
        contentValues.put("end_date",adsObject.getEndDate());
        contentValues.put("start_date", adsObject.getStartDate());
        contentValues.put("changed" , adsObject.getChanged());
        contentValues.put("link" , adsObject.getLink());

        // Replaces all columns of the ADS row whose id matches the object's id.
        db.update("ADS",contentValues , "id="+adsObject.getId(),null);
        this.close();

    }

    /**
     * Existence probe for ads: the id is the stored one when a row matches, otherwise "0".
     */
    public AdsObject getChangedAds(int id){
        openDataBase();
        String query = "SELECT  * FROM ADS WHERE id = "+id;
        Cursor cursor = db.rawQuery(query,null);
        AdsObject adsObject = new AdsObject();
        adsObject.setId("0");
        if (cursor.moveToFirst()) {
            adsObject.setId(cursor.getString(0));
        }
        cursor.close();
        this.close();
        return adsObject;
    }

    /**
     * SQLite table names ignore case, so Version here and version in setVersion name the same
     * table.
     */
    public VerstionObject getChangedVersion(int id){
        openDataBase();
        String query = "SELECT  * FROM Version WHERE id = "+id;
        Cursor cursor = db.rawQuery(query,null);
        VerstionObject verstionObject = new VerstionObject();
        verstionObject.setId("0");
        if (cursor.moveToFirst()) {
            verstionObject.setId(cursor.getString(0));
        }
        cursor.close();
        this.close();
        return verstionObject;
    }

    public AdsObject getAds(){
           AdsObject adsObject = new AdsObject();
           adsObject.setId("0");
           // Today is formatted as eight digits, year then month then day. Compared as numbers,
           // these sort in calendar order. Locale.ENGLISH keeps the digits ASCII.
           String date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());

        Log.d("alaaa",date.toString());

           openDataBase();
           // The date is inlined as a bare number. An ad counts as active when start_date is at
           // most today and end_date is at least today, assuming both columns hold the same
           // eight-digit form. The active ad with the lowest changed value wins.
           String query ="SELECT  * FROM ADS " +
                   " WHERE "+date+" >= start_date  and  end_date >="+date+
                           " order by changed ASC limit 1 ";

           Cursor cursor = db.rawQuery(query,null);
            // A new cursor sits before the first row, so moveToNext lands on row one, just as
            // moveToFirst would.
            if (cursor.moveToNext()){
              // Positions 0 to 6 are read as id, url, title, start date, end date, changed and
              // link. If nothing matches, the id stays "0".
              adsObject.setId(cursor.getString(0));
              adsObject.setUrl(cursor.getString(1));
              adsObject.setTitle(cursor.getString(2));
              adsObject.setStartDate(cursor.getString(3));
              adsObject.setEndDate(cursor.getString(4));
              adsObject.setChanged(cursor.getString(5));
              adsObject.setLink(cursor.getString(6));
           }
            cursor.close();
            this.close();

           return adsObject;
    }

    public AdsObject getAdsUrl(){
        openDataBase();
        AdsObject adsObject = new AdsObject();
        adsObject.setUrl("0");
        String query = "SELECT  * FROM ADS";
        Cursor cursor = db.rawQuery(query,null);

        // Position 1 is the second row, in whatever order SELECT returns them. With fewer than two
        // rows, url stays "0" as the not-found marker.
        if (cursor.moveToPosition(1)){

            adsObject.setId(cursor.getString(0));
            adsObject.setUrl(cursor.getString(1));
            adsObject.setTitle(cursor.getString(2));
            adsObject.setStartDate(cursor.getString(3));
            adsObject.setEndDate(cursor.getString(4));
            adsObject.setChanged(cursor.getString(5));
            adsObject.setLink(cursor.getString(6));

        }
        cursor.close();
        this.close();

        return adsObject;
    }
}
