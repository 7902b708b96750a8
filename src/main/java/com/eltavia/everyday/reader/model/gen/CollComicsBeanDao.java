/*
 * Maps CollComicsBean objects to rows of one SQLite table keyed by the string comicsId, as a
 * greenDAO AbstractDao subclass. createTable and dropTable manage the schema. The base class calls
 * bindValues to fill insert and update statements from an entity, and the readEntity methods to
 * build or refill an entity from a cursor row. Property ordinal n, cursor column offset+n and
 * statement slot n+1 all name the same column, so these places must change together when a field
 * is added or moved. The DaoSession given to the second constructor is kept and handed to each
 * entity passed to attachEntity.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "COLL_COMICS_BEAN".
*/
public class CollComicsBeanDao extends org.greenrobot.greendao.AbstractDao<CollComicsBean, String> {

	/**
	 * Must match the quoted table name used in createTable and dropTable.
	 */
	public static final String TABLENAME = "COLL_COMICS_BEAN";

	/**
	 * Properties of entity CollComicsBean.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {

		/**
		 * Ordinal 0 and the only property whose primary-key flag is true, which makes comicsId the
		 * DAO key that readKey, getKey and hasKey work with.
		 */
		public final static Property comicsId = new Property(0, String.class,
				"comicsId", true, "COMICS_ID");

		public final static Property source = new Property(1, String.class, "source",
				false, "SOURCE");
		public final static Property name = new Property(2, String.class, "name", false,
				"NAME");
		/**
		 * Booleans such as status are stored as INTEGER 0 or 1. Their columns are NOT NULL because
		 * a primitive boolean always has a value to bind.
		 */
		public final static Property status = new Property(3, boolean.class, "status",
				false, "STATUS");
		public final static Property vip = new Property(4, boolean.class, "vip", false,
				"VIP");
		public final static Property author = new Property(5, String.class, "author", false,
				"AUTHOR");
		public final static Property type = new Property(6, String.class, "type", false,
				"TYPE");
		public final static Property label = new Property(7, String.class, "label", false,
				"LABEL");
		public final static Property intro = new Property(8, String.class, "intro", false,
				"INTRO");
		public final static Property cover = new Property(9, String.class, "cover", false,
				"COVER");
		/**
		 * typeId is a boxed Integer so it can be null, and its column is the only INTEGER column
		 * here without NOT NULL.
		 */
		public final static Property typeId = new Property(10, Integer.class,
				"typeId", false, "TYPE_ID");
		public final static Property imageFile = new Property(11, String.class,
				"imageFile", false, "IMAGE_FILE");
		public final static Property updated = new Property(12, String.class,
				"updated", false, "UPDATED");
		public final static Property lastRead = new Property(13, String.class,
				"lastRead", false, "LAST_READ");
		/**
		 * chaptersCount is a primitive int, so it is always bound and its column is NOT NULL.
		 */
		public final static Property chaptersCount = new Property(14, int.class,
				"chaptersCount", false, "CHAPTERS_COUNT");
		public final static Property lastChapter = new Property(15, String.class,
				"lastChapter", false, "LAST_CHAPTER");
		public final static Property isUpdate = new Property(16, boolean.class,
				"isUpdate", false, "IS_UPDATE");
		public final static Property isLocal = new Property(17, boolean.class,
				"isLocal", false, "IS_LOCAL");
		public final static Property hasCp = new Property(18, boolean.class,
				"hasCp", false, "HAS_CP");
	};

	/**
	 * Null when the one-argument constructor is used, in which case attachEntity passes null to
	 * each entity.
	 */
	private DaoSession daoSession;



	public CollComicsBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}

	public CollComicsBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
		// against an existing table does nothing instead of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		String sql = "CREATE TABLE " + constraint + "\"COLL_COMICS_BEAN\" (" +
				"\"COMICS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: comicsId
				"\"SOURCE\" TEXT," + // 1: source
				"\"NAME\" TEXT," + // 2: name
				"\"STATUS\" INTEGER NOT NULL ," + // 3: status
				"\"VIP\" INTEGER NOT NULL ," + // 4: vip
				"\"AUTHOR\" TEXT," + // 5: author
				"\"TYPE\" TEXT," + // 6: type
				"\"LABEL\" TEXT," + // 7: label
				"\"INTRO\" TEXT," + // 8: intro
				"\"COVER\" TEXT," + // 9: cover
				"\"TYPE_ID\" INTEGER," + // 10: typeId
				"\"IMAGE_FILE\" TEXT," + // 11: imageFile
				"\"UPDATED\" TEXT," + // 12: updated
				"\"LAST_READ\" TEXT," + // 13: lastRead
				"\"CHAPTERS_COUNT\" INTEGER NOT NULL ," + // 14: chaptersCount
				"\"LAST_CHAPTER\" TEXT," + // 15: lastChapter
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 16: isUpdate
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 17: isLocal
                "\"HAS_CP\" INTEGER NOT NULL );"; // 18: hasCp
		// With ifNotExists false, execSQL fails if the table already exists.
		db.execSQL(sql);
	}

	/** Drops the underlying database table. */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		// With ifExists false, dropping a table that is absent makes execSQL fail.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_COMICS_BEAN\"";
		db.execSQL(sql);
	}

	/**
	 * Fills the 19 slots of an insert or update statement from the entity. Slot numbers are
	 * 1-based, one more than the Property ordinal; for example typeId, ordinal 10, goes to slot
	 * 11.
	 */
	protected final void bindValues(DatabaseStatement stmt, CollComicsBean entity) {
		// A null field is skipped rather than bound. Without clearing first, a statement used for
		// an earlier entity would keep that entity's value in the slot instead of leaving it NULL.
		stmt.clearBindings();
 
		String comicsId = entity.getComicsId();
		// A null comicsId leaves slot 1 NULL, which the NOT NULL primary key column rejects on
		// insert.
		if (comicsId != null) {
			stmt.bindString(1, comicsId);
		}
 
		String source = entity.getSource();
		if (source != null) {
			stmt.bindString(2, source);
		}
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(3, name);
		}
		// true binds 1 and false binds 0, which matches the != 0 test that readEntity applies when
		// reading the value back.
		stmt.bindLong(4, entity.getStatus() ? 1L: 0L);
		stmt.bindLong(5, entity.getVip() ? 1L: 0L);
 
		String author = entity.getAuthor();
		if (author != null) {
			stmt.bindString(6, author);
		}
 
		String type = entity.getType();
		if (type != null) {
			stmt.bindString(7, type);
		}
 
		String label = entity.getLabel();
		if (label != null) {
			stmt.bindString(8, label);
		}
 
		String intro = entity.getIntro();
		if (intro != null) {
			stmt.bindString(9, intro);
		}
 
		String cover = entity.getCover();
		if (cover != null) {
			stmt.bindString(10, cover);
		}
 
		// The value is unboxed to long for binding. A null typeId is skipped and stored as NULL.
		Integer typeId = entity.getTypeId();
		if (typeId != null) {
			stmt.bindLong(11, typeId);
		}
 
		String imageFile = entity.getImageFile();
		if (imageFile != null) {
			stmt.bindString(12, imageFile);
		}
 
		String updated = entity.getUpdated();
		if (updated != null) {
			stmt.bindString(13, updated);
		}
 
		String lastRead = entity.getLastRead();
		if (lastRead != null) {
			stmt.bindString(14, lastRead);
		}
		// chaptersCount widens from int to long with no loss of range.
		stmt.bindLong(15, entity.getChaptersCount());
 
		String lastChapter = entity.getLastChapter();
		if (lastChapter != null) {
			stmt.bindString(16, lastChapter);
		}

		// The last three flags fill slots 17 to 19, which are the final columns in createTable.
		stmt.bindLong(17, entity.getIsUpdate() ? 1L: 0L);
		stmt.bindLong(18, entity.getIsLocal() ? 1L: 0L);
		stmt.bindLong(19, entity.getHasCp() ? 1L: 0L);
	}

	/**
	 * Makes the same bindings as the DatabaseStatement overload, but for a raw Android
	 * SQLiteStatement. The two overloads must stay identical in slot order and null handling.
	 */
	protected final void bindValues(SQLiteStatement stmt, CollComicsBean entity) {
		stmt.clearBindings();
 
		String comicsId = entity.getComicsId();
		if (comicsId != null) {
			stmt.bindString(1, comicsId);
		}
 
		String source = entity.getSource();
		if (source != null) {
			stmt.bindString(2, source);
		}
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(3, name);
		}
		stmt.bindLong(4, entity.getStatus() ? 1L: 0L);
		stmt.bindLong(5, entity.getVip() ? 1L: 0L);
 
		String author = entity.getAuthor();
		if (author != null) {
			stmt.bindString(6, author);
		}
 
		String type = entity.getType();
		if (type != null) {
			stmt.bindString(7, type);
		}
 
		String label = entity.getLabel();
		if (label != null) {
			stmt.bindString(8, label);
		}
 
		String intro = entity.getIntro();
		if (intro != null) {
			stmt.bindString(9, intro);
		}
 
		String cover = entity.getCover();
		if (cover != null) {
			stmt.bindString(10, cover);
		}
 
		Integer typeId = entity.getTypeId();
		if (typeId != null) {
			stmt.bindLong(11, typeId);
		}
 
		String imageFile = entity.getImageFile();
		if (imageFile != null) {
			stmt.bindString(12, imageFile);
		}
 
		String updated = entity.getUpdated();
		if (updated != null) {
			stmt.bindString(13, updated);
		}
 
		String lastRead = entity.getLastRead();
		if (lastRead != null) {
			stmt.bindString(14, lastRead);
		}
		stmt.bindLong(15, entity.getChaptersCount());
 
		String lastChapter = entity.getLastChapter();
		if (lastChapter != null) {
			stmt.bindString(16, lastChapter);
		}

		stmt.bindLong(17, entity.getIsUpdate() ? 1L: 0L);
		stmt.bindLong(18, entity.getIsLocal() ? 1L: 0L);
		stmt.bindLong(19, entity.getHasCp() ? 1L: 0L);

	}

	/**
	 * Runs the base attach step and then gives the entity this DAO's session, so each entity the
	 * base class attaches also holds the session.
	 */
	protected final void attachEntity(CollComicsBean entity) {
		super.attachEntity(entity);
		entity.__setDaoSession(daoSession);
	}

	/**
	 * The key is column offset+0, which holds comicsId. A NULL there gives a null key.
	 */
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	public CollComicsBean readEntity(Cursor cursor, int offset) {
		// Builds a new entity through the all-fields constructor, whose argument order must follow
		// the ordinals. offset is where this entity's columns start in the row: with offset 0,
		// status is column 3; with offset 19, as when another entity's 19 columns come first, it
		// is column 22.
		CollComicsBean entity = new CollComicsBean(
				cursor.isNull(offset + 0) ? null: cursor.getString(offset + 0), // comicsId
				cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // source
				cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2), // name
				cursor.getShort(offset + 3) != 0, // status
				cursor.getShort(offset + 4) != 0, // vip
				cursor.isNull(offset + 5)? null: cursor.getString(offset + 5), // author
				cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // type
				cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7), // label
				cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // intro
				cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9), // cover
				cursor.isNull(offset + 10)? null: cursor.getInt(offset + 10), // typeId
				cursor.isNull(offset + 11)? null: cursor.getString(offset + 11), // imageFile
				cursor.isNull(offset + 12)? null: cursor.getString(offset + 12), // updated
                cursor.isNull(offset + 13)? null: cursor.getString(offset + 13), // lastRead
                cursor.getInt(offset + 14), // chaptersCount
                cursor.isNull(offset + 15)? null: cursor.getString(offset + 15), // lastChapter
                cursor.getShort(offset + 16) != 0,// isUpdate
                cursor.getShort(offset + 17) !=0, // isLocal
                cursor.getShort(offset + 18) !=0 // hasCp
		);
		return entity;
	}
	 
	/**
	 * Overwrites every field of an entity the caller already holds, using the same column mapping
	 * as the constructor path.
	 */
	public void readEntity(Cursor cursor, CollComicsBean entity, int offset) {
		entity.setComicsId(cursor.isNull(offset + 0) ? null: cursor.getString(offset + 0));
		entity.setSource(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2));
		// Any non-zero stored value reads as true, not only 1.
		entity.setStatus(cursor.getShort(offset + 3) != 0);
		entity.setVip(cursor.getShort(offset + 4) != 0);
		entity.setAuthor(cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5));
		entity.setType(cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6));
		entity.setLabel(cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7));
		entity.setIntro(cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8));
		entity.setCover(cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9));
		// A NULL column sets typeId to null rather than 0, which keeps an absent value distinct
		// from zero.
		entity.setTypeId(cursor.isNull(offset + 10) ? null: cursor.getInt(offset + 10));
		entity.setImageFile(cursor.isNull(offset + 11) ? null: cursor.getString(offset + 11));
		entity.setUpdated(cursor.isNull(offset + 12) ? null: cursor.getString(offset + 12));
		entity.setLastRead(cursor.isNull(offset + 13) ? null: cursor.getString(offset + 13));
		entity.setChaptersCount(cursor.getInt(offset + 14));
		entity.setLastChapter(cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15));
		entity.setIsUpdate(cursor.getShort(offset + 16) != 0);
		entity.setIsLocal(cursor.getShort(offset + 17) !=0);
		entity.setHasCp(cursor.getShort(offset + 18) !=0);
	 }
	
	/**
	 * The key is the comicsId the caller set, so the SQLite rowId from the insert is not used.
	 */
	protected final String updateKeyAfterInsert(CollComicsBean entity, long rowId) {
		return entity.getComicsId();
	}

	/**
	 * Returns null for a null entity instead of throwing.
	 */
	public String getKey(CollComicsBean entity) {
		return entity != null ? entity.getComicsId() : null;
	}

	/**
	 * Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
	 */
	public boolean hasKey(CollComicsBean entity) {
		return entity.getComicsId() !=null;
	}

	/**
	 * Returning true lets the base class run update operations on this entity type.
	 */
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

}
