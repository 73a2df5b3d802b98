/*
 * Binds a JSON object holding two lists of shooter entries, one under home and one under away,
 * where each entry is a name and a count kept as strings. Jackson builds each list from a JSON
 * array through its setter and ignores unknown keys at both levels.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPShooterBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<EPShooterBean.Shooter> away;
    private List<EPShooterBean.Shooter> home;

    public List<EPShooterBean.Shooter> getAway() {
        return away;
    }

    public void setAway(List<EPShooterBean.Shooter> away) {
        this.away = away;
    }

    public List<EPShooterBean.Shooter> getHome() {
        return home;
    }

    public void setHome(List<EPShooterBean.Shooter> home) {
        this.home = home;
    }

    /**
     * Static, so Jackson can create it without an enclosing instance, and Serializable because
     * serializing the outer bean also writes these list elements; count stays a String, so callers
     * parse it themselves.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Shooter implements Serializable {
        private static final long serialVersionUID = 1L;
        private String count;
        private String name;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
