package api.response

import oc.b_2

class SectionsResponse {

  /**
   * Sections are held as one String rather than a parsed list.
   */
  @b_2("sections")
  val sections: String? = null
}
