package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;

import org.b.a.d.c_2;
import org.b.a.i_2;

/**
 * DAO for table "COLL_COMICS_BEAN".
*/
public class CollComicsBeanDao extends org.b.a.a_2 {

	public static final String TABLENAME = "COLL_COMICS_BEAN";

	/**
	 * Properties of entity CollComicsBean.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {

		/**
		 * Each ordinal here equals the column's position in createTable and its cursor offset in
		 * readEntity. The bind index in bindValues is one higher. Reordering or inserting a
		 * property means changing all four places together.
		 */
		public final static i_2 comicsId = new i_2(0, String.class,
				"comicsId", true, "COMICS_ID");

		public final static i_2 source = new i_2(1, String.class, "source",
				false, "SOURCE");
		public final static i_2 name = new i_2(2, String.class, "name", false,
				"NAME");
		public final static i_2 status = new i_2(3, boolean.class, "status",
				false, "STATUS");
		public final static i_2 vip = new i_2(4, boolean.class, "vip", false,
				"VIP");
		public final static i_2 author = new i_2(5, String.class, "author", false,
				"AUTHOR");
		public final static i_2 type = new i_2(6, String.class, "type", false,
				"TYPE");
		public final static i_2 label = new i_2(7, String.class, "label", false,
				"LABEL");
		public final static i_2 intro = new i_2(8, String.class, "intro", false,
				"INTRO");
		public final static i_2 cover = new i_2(9, String.class, "cover", false,
				"COVER");
		public final static i_2 typeId = new i_2(10, Integer.class,
				"typeId", false, "TYPE_ID");
		public final static i_2 imageFile = new i_2(11, String.class,
				"imageFile", false, "IMAGE_FILE");
		public final static i_2 updated = new i_2(12, String.class,
				"updated", false, "UPDATED");
		public final static i_2 lastRead = new i_2(13, String.class,
				"lastRead", false, "LAST_READ");
		public final static i_2 chaptersCount = new i_2(14, int.class,
				"chaptersCount", false, "CHAPTERS_COUNT");
		public final static i_2 lastChapter = new i_2(15, String.class,
				"lastChapter", false, "LAST_CHAPTER");
		public final static i_2 isUpdate = new i_2(16, boolean.class,
				"isUpdate", false, "IS_UPDATE");
		public final static i_2 isLocal = new i_2(17, boolean.class,
				"isLocal", false, "IS_LOCAL");
		public final static i_2 hasCp = new i_2(18, boolean.class,
				"hasCp", false, "HAS_CP");
	};

	/**
	 * Set only by the two-argument constructor. With the one-argument constructor it stays null,
	 * and attachEntity then hands null to every entity.
	 */
	private DaoSession daoSession;



	public CollComicsBeanDao(org.b.a.f.a_2 config) {
		super(config);
	}

	public CollComicsBeanDao(org.b.a.f.a_2 config, DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(org.b.a.d.a_2 db, boolean ifNotExists) {
		// With ifNotExists the statement does nothing on an existing table instead of failing, so
		// repeated calls are harmless.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Boolean and int fields map to INTEGER NOT NULL because bindValues always binds them.
		// Only object-typed fields may be NULL.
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
		db.a(sql);
	}

	/** Drops the underlying database table. */
	public static void dropTable(org.b.a.d.a_2 db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_COMICS_BEAN\"";
		db.a(sql);
	}

	/**
	 * Must stay in step with the SQLiteStatement overload below, with the same indices and the
	 * same null handling. Statement parameters count from 1, so each index is the ordinal plus
	 * one. For example chaptersCount, ordinal 14, binds at 15.
	 */
	protected final void bindValues(c_2 stmt, CollComicsBean entity) {
		stmt.d();
 
		String comicsId = entity.getComicsId();
		if (comicsId != null) {
			stmt.a(1, comicsId);
		}
 
		String source = entity.getSource();
		if (source != null) {
			stmt.a(2, source);
		}
 
		String name = entity.getName();
		if (name != null) {
			stmt.a(3, name);
		}
		// Booleans are stored as 1 or 0, and readEntity treats any nonzero value as true.
		stmt.a(4, entity.getStatus() ? 1L: 0L);
		stmt.a(5, entity.getVip() ? 1L: 0L);
 
		String author = entity.getAuthor();
		if (author != null) {
			stmt.a(6, author);
		}
 
		String type = entity.getType();
		if (type != null) {
			stmt.a(7, type);
		}
 
		String label = entity.getLabel();
		if (label != null) {
			stmt.a(8, label);
		}
 
		String intro = entity.getIntro();
		if (intro != null) {
			stmt.a(9, intro);
		}
 
		String cover = entity.getCover();
		if (cover != null) {
			stmt.a(10, cover);
		}
 
		Integer typeId = entity.getTypeId();
		if (typeId != null) {
			stmt.a(11, typeId);
		}
 
		String imageFile = entity.getImageFile();
		if (imageFile != null) {
			stmt.a(12, imageFile);
		}
 
		String updated = entity.getUpdated();
		if (updated != null) {
			stmt.a(13, updated);
		}
 
		String lastRead = entity.getLastRead();
		if (lastRead != null) {
			stmt.a(14, lastRead);
		}
		// chaptersCount is a primitive, so it is always bound and its column never needs a NULL.
		stmt.a(15, entity.getChaptersCount());
 
		String lastChapter = entity.getLastChapter();
		if (lastChapter != null) {
			stmt.a(16, lastChapter);
		}

		stmt.a(17, entity.getIsUpdate() ? 1L: 0L);
		stmt.a(18, entity.getIsLocal() ? 1L: 0L);
		stmt.a(19, entity.getHasCp() ? 1L: 0L);
	}

	protected final void bindValues(SQLiteStatement stmt, CollComicsBean entity) {
		// Clearing first matters when the statement is reused. A field skipped below as null would
		// otherwise keep the previous entity's value instead of becoming NULL.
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
			// Unboxing to long happens only after the null check, so a missing typeId stays NULL
			// instead of throwing.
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

	protected final void attachEntity(CollComicsBean entity) {
		super.c(entity);
		// Passes the session held by this DAO, which is null when the DAO was built without one.
		entity.__setDaoSession(daoSession);
	}

	/**
	 * The key is the first entity column; offset is where this entity's columns begin in the row.
	 */
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	/**
	 * Arguments follow column order 0 to 18. NOT NULL columns are read without an isNull check,
	 * and the nullable ones map NULL to null.
	 */
	public CollComicsBean readEntity(Cursor cursor, int offset) {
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
	 
	public void readEntity(Cursor cursor, CollComicsBean entity, int offset) {
		entity.setComicsId(cursor.isNull(offset + 0) ? null: cursor.getString(offset + 0));
		entity.setSource(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null: cursor.getString(offset + 2));
		entity.setStatus(cursor.getShort(offset + 3) != 0);
		entity.setVip(cursor.getShort(offset + 4) != 0);
		entity.setAuthor(cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5));
		entity.setType(cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6));
		entity.setLabel(cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7));
		entity.setIntro(cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8));
		entity.setCover(cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9));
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
	 * rowId is ignored because the key is the COMICS_ID text, not the SQLite row id.
	 */
	protected final String getKey(CollComicsBean entity, long rowId) {
		return entity.getComicsId();
	}

	public String getKey(CollComicsBean entity) {
		return entity != null ? entity.getComicsId() : null;
	}

	/**
	 * Unlike getKey(entity), this needs a non-null entity.
	 */
	public boolean hasKey(CollComicsBean entity) {
		return entity.getComicsId() !=null;
	}

	@Override
	protected final boolean a() {
		return true;
	}

	// Untyped overrides of the base DAO, delegating to the typed methods above.

	@Override
	protected Object a(Object entity, long rowId) {
		// Each cast below fails with ClassCastException if another entity type is passed in.
		return getKey((CollComicsBean) entity, rowId);
	}

	@Override
	public void a(Cursor cursor, Object entity, int offset) {
		readEntity(cursor, (CollComicsBean) entity, offset);
	}

	@Override
	protected void a(SQLiteStatement stmt, Object entity) {
		bindValues(stmt, (CollComicsBean) entity);
	}

	@Override
	protected void a(c_2 stmt, Object entity) {
		bindValues(stmt, (CollComicsBean) entity);
	}

	@Override
	public boolean a(Object entity) {
		return hasKey((CollComicsBean) entity);
	}

	@Override
	public Object b(Object entity) {
		return getKey((CollComicsBean) entity);
	}

	@Override
	public Object c(Cursor cursor, int offset) {
		return readKey(cursor, offset);
	}

	@Override
	protected void c(Object entity) {
		attachEntity((CollComicsBean) entity);
	}

	@Override
	public Object d(Cursor cursor, int offset) {
		return readEntity(cursor, offset);
	}
	
}
