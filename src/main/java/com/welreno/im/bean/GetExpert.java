package com.welreno.im.bean;

/**
 * Command for consult/get-expert: the expert's id and whether the caller is an expert.
 */
public class GetExpert {
    public int expert_id;
    public int is_expert;

    public GetExpert(int expert_id, int is_expert) {
        this.expert_id = expert_id;
        this.is_expert = is_expert;
    }
}
