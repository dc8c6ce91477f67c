package ae.quavivik.smb.data.local.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. RepositoryModule builds it without a Context and nothing opens it yet,
 * so it holds no tables.
 */
public class DBHelper extends SQLiteOpenHelper implements DBRepository {

    private static final String DATABASE_NAME = "smb.db";

    private static final int DATABASE_VERSION = 1;

    public DBHelper() {
        super(null, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
