/*
 * Holds two OddsBean sides, left and right, plus names, links and five loose strings (o1,
 * o1Change, o2, o2Change, o3) as one Serializable object. Nothing here fills or compares the two
 * sides, so callers set each field. The nested OddsBean is a different class from
 * ScoreBean.OddsBean despite the shared name, so the import decides which one code refers to.
 */
package com.braravex.zqmf.bean;

import java.io.Serializable;

/**
 * The odds of two companies side by side, with their names, links and the odds changes.
 */
public class SelectOddMargeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Either side may be null. The getters return the stored reference, so changes made through it
     * show here.
     */
    private OddsBean leftBean;
    private OddsBean rightBean;
    private String bname;
    private String bname2;
    private String link;
    private String link2;
    /**
     * These outer o1, o2 and o3 are separate from the o1 to o3 inside each OddsBean, and nothing
     * keeps them in step.
     */
    private String o1;
    /**
     * Each change value is stored as text beside its odds value. No difference is computed here.
     */
    private String o1Change;
    private String o2;
    private String o2Change;
    private String o3;

    public OddsBean getLeftBean() {
        return leftBean;
    }

    public void setLeftBean(OddsBean leftBean) {
        this.leftBean = leftBean;
    }

    public OddsBean getRightBean() {
        return rightBean;
    }

    public void setRightBean(OddsBean rightBean) {
        this.rightBean = rightBean;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBname2() {
        return bname2;
    }

    public void setBname2(String bname2) {
        this.bname2 = bname2;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink2() {
        return link2;
    }

    public void setLink2(String link2) {
        this.link2 = link2;
    }

    public String getO1() {
        return o1;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public String getO1Change() {
        return o1Change;
    }

    public void setO1Change(String o1Change) {
        this.o1Change = o1Change;
    }

    public String getO2() {
        return o2;
    }

    public void setO2(String o2) {
        this.o2 = o2;
    }

    public String getO2Change() {
        return o2Change;
    }

    public void setO2Change(String o2Change) {
        this.o2Change = o2Change;
    }

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    /**
     * Has no Jackson annotation and only the default constructor. It carries oid and four strings,
     * o1 to o4.
     */
    public static class OddsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String oid;
        private String o1;
        private String o2;
        private String o3;
        private String o4;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getO1() {
            return o1;
        }

        public void setO1(String o1) {
            this.o1 = o1;
        }

        public String getO2() {
            return o2;
        }

        public void setO2(String o2) {
            this.o2 = o2;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getO4() {
            return o4;
        }

        public void setO4(String o4) {
            this.o4 = o4;
        }
    }
}
