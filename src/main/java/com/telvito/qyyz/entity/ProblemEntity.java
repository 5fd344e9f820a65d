/*
 * A question-and-answer record that extends LitePalSupport, so LitePal can store its fields as
 * table columns and save or load it from the local database.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

public class ProblemEntity extends LitePalSupport implements Serializable {
    private String problem;
    private String answer;
    /**
     * False on a new instance; as a plain field it is stored along with problem and answer.
     */
    private boolean open;

    public ProblemEntity() {
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
