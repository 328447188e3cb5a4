// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk): not available here; written from the callers.
package com.ironsource.mediationsdk.model

class Placement
