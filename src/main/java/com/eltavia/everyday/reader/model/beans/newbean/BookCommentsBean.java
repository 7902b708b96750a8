/*
 * Carries a book's comments in the model field of a BaseBean reply. Each ModelBean holds one
 * comment with its author, time, text and like state.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Comment list of a book (/auth/comment/list).
 */
public class BookCommentsBean extends BaseBean {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        private long bookCommentPrimaryKey;
        private String userName;
        /**
         * Kept as a string; nothing here parses it as a time.
         */
        private String commentTime;
        private String commentContent;
        /**
         * likeNum and liked are set separately. setLiked does not change likeNum, so toggling a
         * like must update both.
         */
        private int likeNum;
        private boolean liked;

        public long getBookCommentPrimaryKey() {
            return bookCommentPrimaryKey;
        }

        public void setBookCommentPrimaryKey(long bookCommentPrimaryKey) {
            this.bookCommentPrimaryKey = bookCommentPrimaryKey;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }
    }
}
