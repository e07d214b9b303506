/*
 * Holds the full employee list directly as data, with no wrapper object between the result and the
 * list. Each ListBean does two jobs. It is a row in a picker, with check marking the selection. It
 * is also an InsertData item: showText gives the visible mention, uploadFormatText gives the
 * encoded form and color gives its display color.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import com.evvalio.oa.utils.aitEditText.InsertData;

import java.io.Serializable;
import java.util.List;

/**
 * 全部员工 (user/index/allEmployee)
 */
public class SelEmployeeResult extends BaseResult implements Serializable {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    /** Also an @-mention in a comment (CommentActivity inserts the picked ones into AitEditText). */
    public static class ListBean implements Serializable, InsertData {
        private int id;
        private String name;
        private String picture;
        private String tencent_accid;
        /**
         * No other member reads or writes it, and it defaults to false, so every entry starts
         * unselected unless the source data or a caller sets it.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTencent_accid() {
            return tencent_accid;
        }

        public void setTencent_accid(String tencent_accid) {
            this.tencent_accid = tencent_accid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public String showText() {
            // For a name of "A" this gives "@A " with a trailing space, which parts the mention
            // from any text that follows; a null name gives "@null ".
            return "@" + name + " ";
        }

        /** "id,name", as AitEditText.getUploadFormatText reads it. */
        @Override
        public String uploadFormatText() {
            // For id 12 and name "A" this gives "12,A"; a comma inside the name would add a
            // further comma to the text.
            return id + "," + name;
        }

        @Override
        public int color() {
            // The same fixed value for every entry, so all mentions share one color.
            return 0xFF0476FC;
        }
    }
}
