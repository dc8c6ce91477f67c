package ae.quavivik.smb.data.local.database;

/**
 * The local database as SMBRepository holds it; RepositoryModule binds DBHelper to it.
 */
public interface DBRepository {
}
