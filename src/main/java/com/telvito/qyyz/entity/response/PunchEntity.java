/*
 * Holds whether a dialog should show, read through isDialog, together with its title and image
 * strings.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class PunchEntity implements Serializable {
    /**
     * False until set; the title and image strings are null until set, whatever the flag says.
     */
    private boolean dialog;
    private String dialogTitle;
    private String dialogImage;

    public PunchEntity() {
    }

    public boolean isDialog() {
        return dialog;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getDialogImage() {
        return dialogImage;
    }

    public void setDialogImage(String dialogImage) {
        this.dialogImage = dialogImage;
    }
}
