package com.briribex.cloud.retrofit.member.v4.body.setup

/** Body of the v4 register call; no caller builds it (sign-up goes through v5). */
class RegisterBody
