/*
 * Maps BookChapterBean objects to rows of a SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity's fifteen fields into
 * statement parameters, and the readEntity methods build or refill entities from a cursor starting
 * at a given column offset. The base class calls these hooks when it inserts, updates and loads,
 * and the key methods give it the chapter name as each entity's key. The three finders each build
 * a parameterized query once under the DAO's lock, keep it in a field, and run a per-thread copy
 * with the argument bound.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BOOK_CHAPTER_BEAN".
*/
public class BookChapterBeanDao extends org.greenrobot.greendao.AbstractDao<BookChapterBean, String> {

	/**
	 * The SQL strings in createTable and dropTable spell this name out themselves rather than
	 * using this constant, so a rename must change them too.
	 */
	public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

	/**
	 * Properties of entity BookChapterBean.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Arguments are ordinal, Java type, field name, key flag and column name; the ordinal
		 * equals the column's position in createTable and its cursor offset in readEntity.
		 */
		public final static Property idProperty = new Property(0, String.class, "id", false, "ID");
		public final static Property chapterIdProperty = new Property(1, String.class, "chapterId", false, "CHAPTER_ID");
		public final static Property linkProperty = new Property(2, String.class, "link", false, "LINK");
		/**
		 * Only this property passes true: it is the DAO's key, and the primary key in createTable
		 * together with BOOK_ID.
		 */
		public final static Property chapterNameProperty = new Property(3, String.class, "chapterName", true, "CHAPTER_NAME");
		public final static Property contentProperty = new Property(4, String.class, "content", false, "CONTENT");
		public final static Property taskNameProperty = new Property(5, String.class, "taskName", false, "TASK_NAME");
		/**
		 * Booleans are kept as INTEGER: bindValues writes 1 or 0, and readEntity treats any
		 * nonzero value as true.
		 */
		public final static Property unreadbleProperty = new Property(6, boolean.class, "unreadble", false, "UNREADBLE");
		public final static Property vipProperty = new Property(7, int.class, "vip", false, "VIP");
		public final static Property priceProperty = new Property(8, double.class, "price", false, "PRICE");
		public final static Property readAbleProperty = new Property(9, boolean.class, "readAble", false, "READ_ABLE");
		public final static Property chapterWordsProperty = new Property(10, int.class, "chapterWords", false, "CHAPTER_WORDS");
		public final static Property sourceProperty = new Property(11, String.class, "source", false, "SOURCE");
		/**
		 * Used as the condition in findByBookId and findByBookIdSorted, and the column is covered
		 * by IDX_BOOK_CHAPTER_BEAN_BOOK_ID.
		 */
		public final static Property bookIdProperty = new Property(12, String.class, "bookId", false, "BOOK_ID");
		public final static Property startProperty = new Property(13, long.class, "start", false, "START");
		public final static Property endProperty = new Property(14, long.class, "end", false, "END");
	}

	/**
	 * Each stays null until its finder first runs, is then built under synchronized(this), and is
	 * reused by later calls from any thread.
	 */
	private Query<BookChapterBean> bookIdQuery;
	private Query<BookChapterBean> taskNameQuery;
	private Query<BookChapterBean> bookIdSortedQuery;

	public BookChapterBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}
	
	public BookChapterBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		// With ifNotExists true, both the table and the index statements get "IF NOT EXISTS ", so
		// running this on an existing schema does nothing instead of failing.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// Column order here must match the Properties positions, the 1-based bind indices and the
		// cursor offsets; moving a column means changing all four. BOOK_ID and CHAPTER_NAME
		// together are the primary key, so two books may each have a chapter of the same name.
		db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" + //
				"\"ID\" TEXT," + // 0: id
				"\"CHAPTER_ID\" TEXT," + // 1: chapterId
				"\"LINK\" TEXT," + // 2: link
				"\"CHAPTER_NAME\" TEXT NOT NULL ," + // 3: chapterName
				"\"CONTENT\" TEXT," + // 4: content
				"\"TASK_NAME\" TEXT," + // 5: taskName
				"\"UNREADBLE\" INTEGER NOT NULL ," + // 6: unreadble
				"\"VIP\" INTEGER NOT NULL ," + // 7: vip
				"\"PRICE\" REAL NOT NULL ," + // 8: price
				"\"READ_ABLE\" INTEGER NOT NULL ," + // 9: readAble
				"\"CHAPTER_WORDS\" INTEGER NOT NULL ," + // 10: chapterWords
				"\"SOURCE\" TEXT," + // 11: source
				"\"BOOK_ID\" TEXT," + // 12: bookId
				"\"START\" INTEGER NOT NULL ," + // 13: start
				"\"END\" INTEGER NOT NULL ," + // 14: end
				"PRIMARY KEY (\"BOOK_ID\",\"CHAPTER_NAME\"));");
		// Add Indexes
		db.execSQL("CREATE INDEX " + constraint + "IDX_BOOK_CHAPTER_BEAN_BOOK_ID" +
				" ON BOOK_CHAPTER_BEAN" +
				" (\"BOOK_ID\" ASC);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		// With ifExists false and no such table, execSQL fails; SQLite drops the BOOK_ID index
		// along with the table.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"";
		db.execSQL(sql);
	}

	/**
	 * Uses the same indices as the SQLiteStatement bindValues; change both together.
	 */
	protected final void bindValues(DatabaseStatement wrapper, BookChapterBean entity) {
		// The statement is reused across entities, and null strings below are not bound at all;
		// clearing first makes those slots NULL instead of leaving the previous entity's value
		// there.
		wrapper.clearBindings();
 
		String id = entity.getId();
		if (id != null) {
			wrapper.bindString(1, id);
		}
 
		String chapterId = entity.getChapterId();
		if (chapterId != null) {
			wrapper.bindString(2, chapterId);
		}
 
		String link = entity.getLink();
		if (link != null) {
			wrapper.bindString(3, link);
		}
 
		// A null chapterName leaves slot 4 NULL, which the NOT NULL CHAPTER_NAME column rejects.
		String chapterName = entity.getChapterName();
		if (chapterName != null) {
			wrapper.bindString(4, chapterName);
		}
 
		String content = entity.getContent();
		if (content != null) {
			wrapper.bindString(5, content);
		}
 
		String taskName = entity.getTaskName();
		if (taskName != null) {
			wrapper.bindString(6, taskName);
		}
		// Primitive fields are always bound, and indices are 1-based, so the column at position n
		// binds at n + 1: unreadble, at position 6, goes to index 7.
		wrapper.bindLong(7, entity.getUnreadble() ? 1L: 0L);
		wrapper.bindLong(8, entity.getVip());
		wrapper.bindDouble(9, entity.getPrice());
		wrapper.bindLong(10, entity.getReadAble() ? 1L: 0L);
		wrapper.bindLong(11, entity.getChapterWords());
 
		String source = entity.getSource();
		if (source != null) {
			wrapper.bindString(12, source);
		}
 
		String bookId = entity.getBookId();
		if (bookId != null) {
			wrapper.bindString(13, bookId);
		}
		wrapper.bindLong(14, entity.getStart());
		wrapper.bindLong(15, entity.getEnd());
	}

	/**
	 * Overload for a raw Android SQLiteStatement, binding the same values at the same indices as
	 * the DatabaseStatement version.
	 */
	protected final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
		stmt.clearBindings();
 
		String id = entity.getId();
		if (id != null) {
			stmt.bindString(1, id);
		}
 
		String chapterId = entity.getChapterId();
		if (chapterId != null) {
			stmt.bindString(2, chapterId);
		}
 
		String link = entity.getLink();
		if (link != null) {
			stmt.bindString(3, link);
		}
 
		String chapterName = entity.getChapterName();
		if (chapterName != null) {
			stmt.bindString(4, chapterName);
		}
 
		String content = entity.getContent();
		if (content != null) {
			stmt.bindString(5, content);
		}
 
		String taskName = entity.getTaskName();
		if (taskName != null) {
			stmt.bindString(6, taskName);
		}
		stmt.bindLong(7, entity.getUnreadble() ? 1L: 0L);
		stmt.bindLong(8, entity.getVip());
		stmt.bindDouble(9, entity.getPrice());
		stmt.bindLong(10, entity.getReadAble() ? 1L: 0L);
		stmt.bindLong(11, entity.getChapterWords());
 
		String source = entity.getSource();
		if (source != null) {
			stmt.bindString(12, source);
		}
 
		String bookId = entity.getBookId();
		if (bookId != null) {
			stmt.bindString(13, bookId);
		}
		stmt.bindLong(14, entity.getStart());
		stmt.bindLong(15, entity.getEnd());
	}

	/** Reads the primary key (chapter name) column. */
	public String readKey(Cursor cursor, int offset) {
		// The offset lets the entity's columns start anywhere in the row; with offset 5,
		// chapterName is read from cursor column 8.
		return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
	}

	/**
	 * Arguments must follow BookChapterBean's constructor order; nullable TEXT columns are checked
	 * with isNull, while NOT NULL numeric columns are read directly.
	 */
	public BookChapterBean readEntity(Cursor cursor, int offset) {
		BookChapterBean entity = new BookChapterBean( //
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapterId
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // link
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chapterName
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // taskName
			cursor.getShort(offset + 6) != 0, // unreadble
			cursor.getInt(offset + 7), // vip
			cursor.getDouble(offset + 8), // price
			cursor.getShort(offset + 9) != 0, // readAble
			cursor.getInt(offset + 10), // chapterWords
			cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // source
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bookId
			cursor.getLong(offset + 13), // start
			cursor.getLong(offset + 14) // end
		);
		return entity;
	}
	 
	/**
	 * Refills an existing object in place; every setter runs, so a NULL column sets the matching
	 * field to null.
	 */
	public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setChapterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setTaskName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setUnreadble(cursor.getShort(offset + 6) != 0);
		entity.setVip(cursor.getInt(offset + 7));
		entity.setPrice(cursor.getDouble(offset + 8));
		entity.setReadAble(cursor.getShort(offset + 9) != 0);
		entity.setChapterWords(cursor.getInt(offset + 10));
		entity.setSource(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setBookId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setStart(cursor.getLong(offset + 13));
		entity.setEnd(cursor.getLong(offset + 14));
	}

	/** The key after insert is the chapter name, not the row id. */
	protected final String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
		// rowId is not used, since the key is the chapter name already held by the entity.
		return entity.getChapterName();
	}

	public String getKey(BookChapterBean entity) {
		// A null entity gives a null key instead of throwing.
		return entity != null ? entity.getChapterName() : null;
	}

	public boolean hasKey(BookChapterBean entity) {
		// A null entity throws NullPointerException here, unlike getKey.
		return entity.getChapterName() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/** Loads the chapters whose bookId equals the given value. */
	public List<BookChapterBean> findByBookId(String bookId) {
		synchronized (this) {
			if (bookIdQuery == null) {
				QueryBuilder<BookChapterBean> queryBuilder = queryBuilder();
				// eq with null sets up one placeholder, parameter 0, that setParameter fills on
				// each call; the empty WhereCondition array adds no other conditions.
				queryBuilder.where(Properties.bookIdProperty.eq((Object)null), new WhereCondition[0]);
				bookIdQuery = queryBuilder.build();
			}
		}
		// The lock covers only building the query; forCurrentThread gives this thread its own
		// copy, so the parameter set next does not clash with calls on other threads.
		Query<BookChapterBean> query = bookIdQuery.forCurrentThread();
		query.setParameter(0, bookId);
		return query.list();
	}

	/** Loads the chapters whose taskName equals the given value. */
	public List<BookChapterBean> findByTaskName(String taskName) {
		synchronized (this) {
			if (taskNameQuery == null) {
				QueryBuilder<BookChapterBean> queryBuilder = queryBuilder();
				// No index in createTable covers TASK_NAME, so SQLite reads every row to answer
				// this query.
				queryBuilder.where(Properties.taskNameProperty.eq((Object)null), new WhereCondition[0]);
				taskNameQuery = queryBuilder.build();
			}
		}
		Query<BookChapterBean> query = taskNameQuery.forCurrentThread();
		query.setParameter(0, taskName);
		return query.list();
	}

	/** Same lookup by bookId as findByBookId, with its own cached query. */
	public List<BookChapterBean> findByBookIdSorted(String bookId) {
		synchronized (this) {
			// Separate from bookIdQuery, so the first call here builds a second query even after
			// findByBookId has run.
			if (bookIdSortedQuery == null) {
				QueryBuilder<BookChapterBean> queryBuilder = queryBuilder();
				queryBuilder.where(Properties.bookIdProperty.eq((Object)null), new WhereCondition[0]);
				bookIdSortedQuery = queryBuilder.build();
			}
		}
		Query<BookChapterBean> query = bookIdSortedQuery.forCurrentThread();
		query.setParameter(0, bookId);
		// list() runs the query and turns every matching row into an entity through readEntity
		// before returning.
		return query.list();
	}

}
