/*
 * Event object that carries a tag string and up to four optional string fields. The overloaded
 * constructors fill the fields in a fixed order: job, then fuli, then salary, then education. Any
 * field a constructor does not take stays null.
 */
package com.evvalio.oa.event;

public class MessageEvent {
    public String Tagname;

    public String job;

    public String fuli;

    public String salary;

    public String education;

    /**
     * Only the tag is set here; job, fuli, salary and education stay null.
     */
    public MessageEvent(String tag) {
        this.Tagname = tag;
    }

    public MessageEvent(String tagname, String job) {
        Tagname = tagname;
        this.job = job;
    }

    public MessageEvent(String tagname, String job, String fuli) {
        Tagname = tagname;
        this.job = job;
        this.fuli = fuli;
    }

    public MessageEvent(String tagname, String job, String fuli, String salary) {
        Tagname = tagname;
        this.job = job;
        this.fuli = fuli;
        this.salary = salary;
    }

    public MessageEvent(String tagname, String job, String fuli, String salary, String education) {
        Tagname = tagname;
        this.job = job;
        this.fuli = fuli;
        this.salary = salary;
        this.education = education;
    }
}
