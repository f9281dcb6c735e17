/*
 * Names two A/B test groups, each with a fixed string value.
 */
package com.briribex.cloud.screen.edm.data

enum class EdmABTestingGroup(val value: String) {
    GROUP_A(value = "Group_A"),
    GROUP_B(value = "Group_B")
}
