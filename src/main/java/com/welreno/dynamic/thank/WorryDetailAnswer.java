package com.welreno.dynamic.thank;

import java.io.Serializable;

/**
 * The answer being thanked, as its screen hands it over.
 */
public class WorryDetailAnswer implements Serializable {
    public boolean pIsZan;
    public int pZan;
    public String pDoctorId;
    public String pUid;
    public String listener_id;
    public String pName;
    public String pHead;
}
