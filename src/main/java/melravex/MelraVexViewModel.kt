/*
 * View model with no members beyond what BaseViewModel provides.
 */
package melravex

import app.uicore.BaseViewModel

class MelraVexViewModel : BaseViewModel()
