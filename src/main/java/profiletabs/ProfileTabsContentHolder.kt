/*
 * Wraps the profile tab content mapper and exposes it typed as UserItemsMapper.
 */
package profiletabs

import app.user.ProfileTabsContentMapper
import app.user.UserItemsMapper

class ProfileTabsContentHolder(
    profileTabsContentMapper: ProfileTabsContentMapper,
) {
    val contentMapper: UserItemsMapper = profileTabsContentMapper
}
