// Stand-in for GMS measurement's upload eligibility states.
package n3;

public enum r1_2 {
    CLIENT_UPLOAD_ELIGIBLE,
    MISSING_JOB_SCHEDULER
}
