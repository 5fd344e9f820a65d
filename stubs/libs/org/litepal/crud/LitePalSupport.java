// Stand-in for LitePal 3.x (org.litepal.crud), which no registry here serves: the base class
// of stored models; save() writes the object's row through org.litepal.LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row key of this object once saved or loaded, else 0; set by org.litepal.LitePal. */
    protected transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        return LitePal.save(this);
    }
}
