/*
 * Adds nothing to SkipDesign; all of this activity's behaviour is inherited from it.
 */
package com.jallevio.moreapp.SkipDesigns;

public class Skip04DesignActivity extends SkipDesign {
}
